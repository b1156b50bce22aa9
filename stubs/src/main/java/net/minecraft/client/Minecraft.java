package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.client.server.IntegratedServer;

/** Stand-in for Minecraft's client: the world, particle engine, screen and single-player server the mod reads. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Null while no world is joined, as on the title screen. */
    public ClientLevel level;
    public ParticleEngine particleEngine = new ParticleEngine(new ParticleResources());
    /** The open screen, null while none is. */
    public Screen screen;
    public IntegratedServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }
}
