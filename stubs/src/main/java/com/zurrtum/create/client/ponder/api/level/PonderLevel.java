package com.zurrtum.create.client.ponder.api.level;

import com.zurrtum.create.catnip.levelWrappers.SchematicLevel;
import com.zurrtum.create.client.ponder.foundation.PonderWorldParticles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.particle.ParticleResources;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

/** Stand-in for Create's ponder level: a schematic level with a backup that a scene starts from. */
public class PonderLevel extends SchematicLevel {
    protected Map<BlockPos, Identifier> originalBlocks = new HashMap<>();
    protected Map<BlockPos, Object> originalBlockEntities = new HashMap<>();
    protected Map<Object, Integer> blockBreakingProgressions = new HashMap<>();
    protected List<Object> originalEntities = new ArrayList<>();
    protected PonderWorldParticles particles;
    protected int overrideLight = -1;
    public ParticleResources particleResources;

    public PonderLevel(BlockPos anchor, Level original, ParticleResources particleResources) {
        super(anchor, original);
        this.particleResources = particleResources;
        this.particles = new PonderWorldParticles(this);
    }

    public void createBackup() {
        originalBlocks.clear();
        originalBlocks.putAll(blocks);
    }

    public void restore() {
        blocks.clear();
        blocks.putAll(originalBlocks);
    }
}
