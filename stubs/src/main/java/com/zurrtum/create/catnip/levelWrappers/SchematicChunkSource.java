package com.zurrtum.create.catnip.levelWrappers;

import net.minecraft.world.level.Level;

/** Stand-in for Create's schematic chunk source: it answers from its fallback world. */
public class SchematicChunkSource {
    protected Level fallbackWorld;

    public SchematicChunkSource(Level fallbackWorld) {
        this.fallbackWorld = fallbackWorld;
    }
}
