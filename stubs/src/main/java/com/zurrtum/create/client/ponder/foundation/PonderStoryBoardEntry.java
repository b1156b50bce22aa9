package com.zurrtum.create.client.ponder.foundation;

import com.zurrtum.create.client.ponder.api.registration.StoryBoardEntry;
import com.zurrtum.create.client.ponder.api.scene.PonderStoryBoard;

import net.minecraft.resources.Identifier;

/** Stand-in for Create's story board entry. */
public class PonderStoryBoardEntry implements StoryBoardEntry {
    private final PonderStoryBoard board;
    private final String namespace;
    private final Identifier schematicLocation;
    private final Identifier component;

    public PonderStoryBoardEntry(PonderStoryBoard board, String namespace, Identifier schematicLocation, Identifier component) {
        this.board = board;
        this.namespace = namespace;
        this.schematicLocation = schematicLocation;
        this.component = component;
    }

    @Override
    public PonderStoryBoard getBoard() {
        return board;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public Identifier getSchematicLocation() {
        return schematicLocation;
    }

    @Override
    public Identifier getComponent() {
        return component;
    }
}
