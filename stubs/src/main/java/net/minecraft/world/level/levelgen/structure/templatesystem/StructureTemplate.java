package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's structure template: a schematic of one block, named after it. */
public class StructureTemplate {
    private final Identifier block;

    public StructureTemplate(Identifier block) {
        this.block = block;
    }

    public boolean placeInWorld(Level level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        // Pivot, settings and random go unused here; the game's template applies the settings'
        // rotation and mirroring about the pivot.
        return level.setBlock(pos, block, flags);
    }
}
