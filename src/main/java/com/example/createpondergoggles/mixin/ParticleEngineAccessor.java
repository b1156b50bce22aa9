/*
 * Exposes ParticleEngine's private resourceManager field through a Mixin accessor, letting the
 * Ponder mixins build PonderLevel instances with the game's live ParticleResources.
 */
package com.example.createpondergoggles.mixin;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleResources;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = ParticleEngine.class, remap = false)
public interface ParticleEngineAccessor {

    @Accessor("resourceManager")
    ParticleResources createpondergoggles$getResourceManager();

}
