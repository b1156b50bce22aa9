package com.zurrtum.create.client.ponder.foundation;

import com.zurrtum.create.client.ponder.api.level.PonderLevel;

/** Stand-in for Create's particles of a ponder level. */
public class PonderWorldParticles {
    private final PonderLevel world;

    public PonderWorldParticles(PonderLevel world) {
        this.world = world;
    }
}
