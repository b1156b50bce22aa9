package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's pause menu: a column of its own buttons. */
public class PauseScreen extends Screen {
    public PauseScreen() {
        super(new Component("Game Menu"));
    }

    @Override
    protected void init() {
        Button.OnPress close = button -> Minecraft.getInstance().setScreen(null);
        addRenderableWidget(new Button(width / 2 - 102, height / 4 + 8, 204, 20, new Component("Back to Game"), close, Button.DEFAULT_NARRATION));
        // The game's Save and Quit button leaves the world; here it only closes the screen.
        addRenderableWidget(new Button(width / 2 - 102, height / 4 + 104, 204, 20, new Component("Save and Quit"), close, Button.DEFAULT_NARRATION));
    }
}
