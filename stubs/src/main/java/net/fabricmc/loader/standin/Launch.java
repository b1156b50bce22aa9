package net.fabricmc.loader.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/** Stand-in for Fabric Loader's start: boots Mixin with every mod's configs, then runs the game through the transforming loader. */
public class Launch {
    private static ClassLoader loader;

    public static void main(String[] args) throws Throwable {
        Class.forName("net.minecraft.client.main.Main", true, boot()).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Boots Mixin once and returns the loader that weaves the mods into the classes it defines. */
    public static synchronized ClassLoader boot() throws IOException {
        if (loader != null)
            return loader;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL mod : Collections.list(StandinService.CLASS_PATH.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = new Gson().fromJson(reader, JsonObject.class);
                if (json.has("mixins"))
                    for (JsonElement config : json.getAsJsonArray("mixins"))
                        Mixins.addConfiguration(config.getAsString());
            }
        }
        StandinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        loader = new TransformingClassLoader(StandinService.CLASS_PATH, StandinService.transformerFactory.createTransformer());
        return loader;
    }
}
