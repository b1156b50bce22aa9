package net.minecraft.server.level;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's server-side world. */
public class ServerLevel extends Level {
}
