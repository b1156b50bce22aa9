package net.minecraft.world.item;

/** Stand-in for Minecraft's item list: the one item the mod names. */
public class Items {
    public static final Item SPYGLASS = new Item("minecraft:spyglass");
}
