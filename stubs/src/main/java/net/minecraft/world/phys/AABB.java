package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in for Minecraft's bounding box: the box of one block. */
public record AABB(BlockPos pos) {
}
