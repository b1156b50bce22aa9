package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's button: a box that draws its sprite and calls its action when pressed. */
public class Button {
    public static final CreateNarration DEFAULT_NARRATION = message -> message;

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    protected final Component message;
    protected final OnPress onPress;

    /**
     * Unlike the game's button, which keeps createNarration for narration, this stub drops it.
     */
    public Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration createNarration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public void extractRenderState(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float partialTick) {
        extractContents(gfx, mouseX, mouseY, partialTick);
    }

    protected void extractContents(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float partialTick) {
        // The game's button also draws its message text; this stub draws only the sprite.
        extractDefaultSprite(gfx);
    }

    protected void extractDefaultSprite(GuiGraphicsExtractor gfx) {
        gfx.sprite("widget/button", x, y, width, height);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        Component createNarrationMessage(Component message);
    }
}
