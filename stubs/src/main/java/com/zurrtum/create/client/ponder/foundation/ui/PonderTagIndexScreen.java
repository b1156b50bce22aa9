package com.zurrtum.create.client.ponder.foundation.ui;

import com.zurrtum.create.client.catnip.gui.NavigatableSimiScreen;

import net.minecraft.network.chat.Component;

/** Stand-in for Create's ponder tag index screen. */
public class PonderTagIndexScreen extends NavigatableSimiScreen {
    public PonderTagIndexScreen() {
        super(new Component("Ponder Index"));
    }
}
