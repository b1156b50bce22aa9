package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;

/**
 * Stand-in for the game's start, and the example: plays the game's part from its arguments
 * WIDTH HEIGHT WORLD [ID...] and prints what the player would see.
 */
public class Main {
    public static void main(String[] args) {
        Minecraft minecraft = Minecraft.getInstance();

        PauseScreen pause = new PauseScreen();
        minecraft.gui.setScreen(pause);
        pause.init(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        for (Button widget : pause.renderables)
            System.out.printf("widget %s at %d,%d size %dx%d%n", widget.getClass().getSimpleName(), widget.getX(), widget.getY(), widget.getWidth(), widget.getHeight());
        GuiGraphicsExtractor gfx = new GuiGraphicsExtractor();
        pause.extractRenderState(gfx, 0, 0, 0);
        gfx.drawn.forEach(drawn -> System.out.println("drawn " + drawn));
        Button last = pause.renderables.getLast();
        System.out.println("pressed " + last.getClass().getSimpleName());
        last.onPress();
        System.out.println("open screen " + (minecraft.gui.screen == null ? "none" : minecraft.gui.screen.getClass().getSimpleName()));
    }
}
