/*
 * Puts an extra button on the pause menu once vanilla setup has finished, and clicking it builds
 * the Ponder tag index screen by class name and opens it. The library's ScreenOpener.transitionTo
 * is tried first, and Minecraft.setScreen is used only when that reflective call fails.
 */
package com.example.createpondergoggles.mixin;

import com.example.createpondergoggles.ui.GogglesButton;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a Ponder button to the in-game Pause (ESC) menu.
 *
 * We inject into PauseScreen#init. The Ponder screen and its opener are
 * resolved reflectively at runtime.
 */
@Mixin(PauseScreen.class)
public abstract class PauseScreenMixin extends Screen {

    protected PauseScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void createpondergoggles$addPausePonderButton(CallbackInfo ci) {
        try {
            // Placement follows the screen size: for a scaled size of 854x480, x = 427 - 124 = 303
            // and y = 120 + 56 = 176.
            int x = this.width / 2 - 124;
            int y = this.height / 4 + 56;

            GogglesButton button = new GogglesButton(x, y, btn -> openPonderReflective());

            this.addRenderableWidget(button);
        } catch (Throwable ignored) {
        }
    }

    private static void openPonderReflective() {
        try {
            Class<?> screenClass = Class.forName("com.zurrtum.create.client.ponder.foundation.ui.PonderTagIndexScreen");
            // The no-arg constructor must be accessible; a missing class or a failed construction
            // reaches the outer catch, and the click then has no effect.
            Object ponderScreen = screenClass.getDeclaredConstructor().newInstance();

            try {
                Class<?> openerClass = Class.forName("com.zurrtum.create.client.catnip.gui.ScreenOpener");
                Class<?> navScreenClass = Class.forName("com.zurrtum.create.client.catnip.gui.NavigatableSimiScreen");

                Method transitionTo = openerClass.getMethod("transitionTo", navScreenClass);
                // Passing null as the receiver means transitionTo must be a static method.
                transitionTo.invoke(null, ponderScreen);
            } catch (ReflectiveOperationException ignored) {
                // An exception thrown inside transitionTo arrives as InvocationTargetException,
                // which is a ReflectiveOperationException, so it also ends up in this direct
                // setScreen fallback.
                Minecraft.getInstance().setScreen((Screen) ponderScreen);
            }
        } catch (Throwable ignored) {
        }
    }
}
