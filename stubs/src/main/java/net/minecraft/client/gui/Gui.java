package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

/** Stand-in for Minecraft's screen holder: shows one screen at a time. */
public class Gui {
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
