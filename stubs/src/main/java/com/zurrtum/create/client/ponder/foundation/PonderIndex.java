package com.zurrtum.create.client.ponder.foundation;

import com.zurrtum.create.client.ponder.foundation.registration.PonderLocalization;
import com.zurrtum.create.client.ponder.foundation.registration.PonderSceneRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Stand-in for Create's ponder index: the registry, what the plugins register, and the editing switch. */
public class PonderIndex {
    public static final PonderLocalization LOCALIZATION = new PonderLocalization();
    public static final PonderSceneRegistry SCENES = new PonderSceneRegistry(LOCALIZATION);
    public static final List<Consumer<PonderSceneRegistry>> PLUGINS = new ArrayList<>();
    public static final Map<String, String> SHARED_TEXT = new HashMap<>();
    /** Create's config switch for editing scenes; off unless set. */
    public static boolean editingMode;

    public static boolean editingModeActive() {
        return editingMode;
    }

    public static void reload() {
        SCENES.getRegisteredEntries().clear();
        PLUGINS.forEach(plugin -> plugin.accept(SCENES));
    }

    public static void gatherSharedText() {
        LOCALIZATION.shared.putAll(SHARED_TEXT);
    }
}
