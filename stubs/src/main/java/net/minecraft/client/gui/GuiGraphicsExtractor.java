package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's draw call collector: records each call as a line of text. */
public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void sprite(String sprite, int x, int y, int width, int height) {
        drawn.add("sprite " + sprite + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add("item " + stack.item().id() + " at " + x + "," + y);
    }
}
