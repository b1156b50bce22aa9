package com.zurrtum.create.client.catnip.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for Create's screen opener: shows the screen, without the transition animation. */
public class ScreenOpener {
    public static void transitionTo(NavigatableSimiScreen screen) {
        Minecraft.getInstance().setScreen(screen);
    }
}
