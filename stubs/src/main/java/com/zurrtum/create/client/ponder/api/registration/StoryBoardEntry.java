package com.zurrtum.create.client.ponder.api.registration;

import com.zurrtum.create.client.ponder.api.scene.PonderStoryBoard;

import net.minecraft.resources.Identifier;

/** Stand-in for Create's registered story board: its program, schematic and component. */
public interface StoryBoardEntry {
    PonderStoryBoard getBoard();

    String getNamespace();

    Identifier getSchematicLocation();

    Identifier getComponent();
}
