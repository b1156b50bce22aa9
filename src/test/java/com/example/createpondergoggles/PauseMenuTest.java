package com.example.createpondergoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.example.createpondergoggles.ui.GogglesButton;
import com.zurrtum.create.client.ponder.foundation.ui.PonderTagIndexScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;

import org.junit.jupiter.api.Test;

class PauseMenuTest {
    private static List<Button> pauseMenuWidgets(int width, int height) {
        PauseScreen pause = new PauseScreen();
        pause.init(width, height);
        return pause.renderables;
    }

    @Test
    void buttonComesAfterTheMenuWidgetsAtItsPlace() {
        List<Button> widgets = pauseMenuWidgets(854, 480);
        assertEquals(1, widgets.stream().filter(GogglesButton.class::isInstance).count());
        Button button = assertInstanceOf(GogglesButton.class, widgets.getLast());
        assertEquals(List.of(303, 176, 20, 20), List.of(button.getX(), button.getY(), button.getWidth(), button.getHeight()));
        Button moved = pauseMenuWidgets(1000, 600).getLast();
        assertEquals(List.of(376, 206), List.of(moved.getX(), moved.getY()));
    }

    @Test
    void clickOpensPonderTagIndex() {
        Minecraft.getInstance().setScreen(null);
        pauseMenuWidgets(854, 480).getLast().onPress();
        assertInstanceOf(PonderTagIndexScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void drawsSpriteThenGogglesInset() {
        GuiGraphicsExtractor gfx = new GuiGraphicsExtractor();
        pauseMenuWidgets(854, 480).getLast().extractRenderState(gfx, 0, 0, 0);
        assertEquals(List.of("sprite widget/button at 303,176 size 20x20", "item create:goggles at 305,178"), gfx.drawn);
    }
}
