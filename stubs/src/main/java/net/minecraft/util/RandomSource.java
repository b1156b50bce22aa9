package net.minecraft.util;

/** Stand-in for Minecraft's random source; nothing here draws from it. */
public class RandomSource {
    public static RandomSource create() {
        return new RandomSource();
    }
}
