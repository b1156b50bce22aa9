package net.minecraft.client.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's single-player server: it holds the overworld. */
public class IntegratedServer {
    private final ServerLevel overworld = new ServerLevel();

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        // Nether and End give null here, unlike the game's server, which holds them too.
        return Level.OVERWORLD.equals(dimension) ? overworld : null;
    }
}
