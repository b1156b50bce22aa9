package net.minecraft.client.particle;

/** Stand-in for Minecraft's particle engine: it holds its resources privately. */
public class ParticleEngine {
    private final ParticleResources resourceManager;

    public ParticleEngine(ParticleResources resourceManager) {
        this.resourceManager = resourceManager;
    }
}
