package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's screen: a size and the widgets that init() adds, drawn in order. */
public class Screen {
    public final List<Button> renderables = new ArrayList<>();
    protected final Component title;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        // The widget joins only the draw list here, while Minecraft's Screen also registers it for
        // input and narration.
        renderables.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float partialTick) {
        for (Button widget : renderables)
            widget.extractRenderState(gfx, mouseX, mouseY, partialTick);
    }
}
