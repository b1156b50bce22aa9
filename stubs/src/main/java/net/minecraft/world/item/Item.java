package net.minecraft.world.item;

/** Stand-in for Minecraft's item: its id. */
public record Item(String id) {
}
