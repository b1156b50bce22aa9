package com.zurrtum.create.catnip.levelWrappers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Stand-in for Create's schematic level: the blocks placed in it, kept apart from the level it wraps. */
public class SchematicLevel extends WrappedLevel {
    public Map<BlockPos, Identifier> blocks = new HashMap<>();
    protected Map<BlockPos, Object> blockEntities = new HashMap<>();
    protected List<Object> renderedBlockEntities = new ArrayList<>();
    protected List<Object> entities = new ArrayList<>();
    protected AABB bounds;
    protected BlockPos anchor;
    protected boolean renderMode;

    public SchematicLevel(BlockPos anchor, Level original) {
        super(original);
        this.anchor = anchor;
        this.bounds = new AABB(anchor);
    }

    @Override
    public boolean setBlock(BlockPos pos, Identifier block, int flags) {
        blocks.put(pos, block);
        return true;
    }
}
