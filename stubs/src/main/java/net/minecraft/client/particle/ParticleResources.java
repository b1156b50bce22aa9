package net.minecraft.client.particle;

/** Stand-in for Minecraft's particle resources. */
public class ParticleResources {
}
