package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;

/** Stand-in for Minecraft's world: its dimension key, its random source and block placement. */
public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "overworld"));

    protected RandomSource random = RandomSource.create();

    public RandomSource getRandom() {
        return random;
    }

    /** The plain levels here hold no blocks; the schematic levels do. */
    public boolean setBlock(BlockPos pos, Identifier block, int flags) {
        // The game's level stores the block and returns true when it changed.
        return false;
    }
}
