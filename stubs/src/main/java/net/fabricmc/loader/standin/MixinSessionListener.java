package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the loader stand-in for a JUnit run, so that the tests are loaded, and see the game, woven. */
public class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launch.boot());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
