package com.zurrtum.create.client.ponder.api.scene;

import com.zurrtum.create.client.ponder.foundation.PonderScene;

import net.minecraft.resources.Identifier;

/** Stand-in for Create's scene builder: it records the scene's title and texts; staging and timing are not played here. */
public class SceneBuilder {
    private final PonderScene scene;

    public SceneBuilder(PonderScene scene) {
        this.scene = scene;
    }

    public void title(String sceneId, String title) {
        scene.sceneId = Identifier.fromNamespaceAndPath(scene.sceneId.namespace(), sceneId);
        scene.title = title;
    }

    public void showBasePlate() {
    }

    public void idle(int ticks) {
    }

    public Overlay overlay() {
        return new Overlay();
    }

    public class Overlay {
        public TextElement showText(int duration) {
            return new TextElement();
        }
    }

    public class TextElement {
        public TextElement text(String text) {
            scene.texts.add(text);
            return this;
        }

        public TextElement independent(int y) {
            return this;
        }
    }
}
