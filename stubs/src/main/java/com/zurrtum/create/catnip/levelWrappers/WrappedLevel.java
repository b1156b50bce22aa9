package com.zurrtum.create.catnip.levelWrappers;

import net.minecraft.world.level.Level;

/** Stand-in for Create's level wrapper: a level backed by another one. */
public class WrappedLevel extends Level {
    public Level level;
    protected SchematicChunkSource chunkSource;
    protected DummyLevelEntityGetter entityGetter = new DummyLevelEntityGetter();

    public WrappedLevel(Level level) {
        this.level = level;
        this.chunkSource = new SchematicChunkSource(level);
    }
}
