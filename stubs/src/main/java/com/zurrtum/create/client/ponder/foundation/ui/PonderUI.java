package com.zurrtum.create.client.ponder.foundation.ui;

import com.zurrtum.create.client.ponder.foundation.PonderScene;

import java.util.List;

/** Stand-in for Create's ponder screen: it opens on the first of its scenes. */
public class PonderUI {
    public final List<PonderScene> scenes;
    public final PonderScene activeScene;

    public PonderUI(List<PonderScene> scenes) {
        this.scenes = scenes;
        this.activeScene = scenes.getFirst();
    }
}
