package com.zurrtum.create.client.catnip.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in for Create's navigable screen. */
public class NavigatableSimiScreen extends Screen {
    protected NavigatableSimiScreen(Component title) {
        super(title);
    }
}
