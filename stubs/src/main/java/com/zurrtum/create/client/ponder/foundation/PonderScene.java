package com.zurrtum.create.client.ponder.foundation;

import com.zurrtum.create.client.ponder.api.level.PonderLevel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

/** Stand-in for Create's ponder scene: what compiling its story board recorded. */
public class PonderScene {
    public Identifier location;
    public Identifier sceneId;
    public PonderLevel world;
    public List<Object> tags = new ArrayList<>();
    public String title;
    public final List<String> texts = new ArrayList<>();

    public PonderScene(PonderLevel world, Identifier location, Identifier sceneId) {
        this.world = world;
        this.location = location;
        this.sceneId = sceneId;
    }

    /** Starts the scene from its level's backup. */
    public void begin() {
        world.restore();
    }
}
