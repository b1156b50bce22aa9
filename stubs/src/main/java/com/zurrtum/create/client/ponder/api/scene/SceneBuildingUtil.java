package com.zurrtum.create.client.ponder.api.scene;

/** Stand-in for Create's scene building helpers; no program here uses them. */
public class SceneBuildingUtil {
}
