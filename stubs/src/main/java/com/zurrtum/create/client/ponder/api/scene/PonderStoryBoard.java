package com.zurrtum.create.client.ponder.api.scene;

/** Stand-in for Create's story board: the program that builds a scene. */
@FunctionalInterface
public interface PonderStoryBoard {
    void program(SceneBuilder scene, SceneBuildingUtil util);
}
