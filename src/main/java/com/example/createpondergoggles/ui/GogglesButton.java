/*
 * Draws a 20x20 button showing the default button sprite with an item icon on top, using the
 * goggles item or a spyglass if creating that stack throws.
 */
package com.example.createpondergoggles.ui;

import com.zurrtum.create.AllItems;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class GogglesButton extends Button {

    public GogglesButton(int x, int y, OnPress onPress) {
        // The label is empty, so only the icon identifies the button.
        super(x, y, 20, 20, Component.empty(), onPress, DEFAULT_NARRATION);
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor gfx, int mouseX, int mouseY, float partialTick) {
        extractDefaultSprite(gfx);

        ItemStack icon = createIcon();

        // The 2-pixel inset centres a 16-pixel item icon: 2 + 16 + 2 = 20.
        int iconX = getX() + 2;
        int iconY = getY() + 2;

        gfx.item(icon, iconX, iconY);
    }

    // Falls back to a vanilla item if the goggles item can't be resolved.
    private static ItemStack createIcon() {
        // Catching Throwable also covers linkage errors.
        try {
            return new ItemStack(AllItems.GOGGLES);
        } catch (Throwable ignored) {
            return new ItemStack(Items.SPYGLASS);
        }
    }
}
