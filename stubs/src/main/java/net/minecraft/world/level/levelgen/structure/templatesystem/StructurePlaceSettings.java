package net.minecraft.world.level.levelgen.structure.templatesystem;

/** Stand-in for Minecraft's structure placement settings: the defaults. */
public class StructurePlaceSettings {
}
