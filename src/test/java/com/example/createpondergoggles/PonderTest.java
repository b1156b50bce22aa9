package com.example.createpondergoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zurrtum.create.client.ponder.foundation.PonderIndex;
import com.zurrtum.create.client.ponder.foundation.PonderScene;
import com.zurrtum.create.client.ponder.foundation.PonderStoryBoardEntry;
import com.zurrtum.create.client.ponder.foundation.ui.PonderUI;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PonderTest {
    private static final Identifier COGWHEEL = id("cogwheel");
    private static final Identifier SHAFT = id("shaft");
    private final Minecraft minecraft = Minecraft.getInstance();

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("create", path);
    }

    private static PonderStoryBoardEntry board(String path, String title) {
        return new PonderStoryBoardEntry((scene, util) -> scene.title(path, title), "create", id(path), id(path));
    }

    private static List<String> titles(List<PonderScene> scenes) {
        return scenes.stream().map(scene -> scene.title).toList();
    }

    @BeforeEach
    void joinWorldWithCogwheelAndShaftBoards() {
        minecraft.level = new ClientLevel();
        minecraft.singleplayerServer = null;
        minecraft.particleEngine = new ParticleEngine(new ParticleResources());
        PonderIndex.editingMode = false;
        PonderIndex.PLUGINS.clear();
        PonderIndex.PLUGINS.add(registry -> {
            registry.addStoryBoard(COGWHEEL, board("cogwheel", "Cogwheels"));
            registry.addStoryBoard(COGWHEEL, new PonderStoryBoardEntry((scene, util) -> {
                throw new IllegalStateException("broken");
            }, "create", id("broken"), COGWHEEL));
            registry.addStoryBoard(SHAFT, board("shaft", "Shafts"));
        });
        PonderIndex.reload();
    }

    @Test
    void compilesOnlyTheAskedIdsBoardsSkippingBrokenOnes() {
        assertEquals(List.of("Cogwheels"), titles(PonderIndex.SCENES.compile(COGWHEEL)));
        assertEquals(List.of(), PonderIndex.SCENES.compile(id("nothing")));
    }

    @Test
    void withoutClientLevelUsesServerOverworldAndWithoutWorldNothing() {
        minecraft.level = null;
        minecraft.singleplayerServer = new IntegratedServer();
        PonderScene scene = PonderIndex.SCENES.compile(SHAFT).getFirst();
        assertSame(minecraft.singleplayerServer.getLevel(Level.OVERWORLD), scene.world.level);
        assertEquals(Map.of(BlockPos.ZERO, SHAFT), scene.world.blocks);

        minecraft.singleplayerServer = null;
        assertEquals(List.of(), PonderIndex.SCENES.compile(SHAFT));
    }

    @Test
    void emptySceneListGetsPlaceholderOnClientLevelElseOnLevelMadeWithoutConstructors() {
        assertSame(minecraft.level, new PonderUI(PonderIndex.SCENES.compile(id("nothing"))).activeScene.world.level);

        minecraft.level = null;
        PonderUI ui = new PonderUI(PonderIndex.SCENES.compile(SHAFT));
        assertEquals(1, ui.scenes.size());
        assertEquals("Ponder requires a world", ui.activeScene.title);
        assertEquals(List.of("Join a world to view ponder scenes"), ui.activeScene.texts);
        assertNull(ui.activeScene.world.level);
    }

    @Test
    void editingModeReloadsAndRegathersSharedText() {
        PonderIndex.editingMode = true;
        PonderIndex.PLUGINS.add(registry -> registry.addStoryBoard(id("gearbox"), board("gearbox", "Gearboxes")));
        PonderIndex.LOCALIZATION.shared.put("stale", "text");
        PonderIndex.SHARED_TEXT.put("sneak", "Sneak +");
        assertEquals(List.of("Gearboxes"), titles(PonderIndex.SCENES.compile(id("gearbox"))));
        assertEquals(Map.of("sneak", "Sneak +"), PonderIndex.LOCALIZATION.shared);
    }

    @Test
    void sceneLevelsTakeTheParticleEngineResourcesElseFreshOnes() {
        ParticleResources own = new ParticleResources();
        minecraft.particleEngine = new ParticleEngine(own);
        assertSame(own, PonderIndex.SCENES.compile(SHAFT).getFirst().world.particleResources);

        minecraft.particleEngine = new ParticleEngine(null);
        ParticleResources fresh = PonderIndex.SCENES.compile(SHAFT).getFirst().world.particleResources;
        assertNotNull(fresh);
        assertNotSame(own, fresh);
    }
}
