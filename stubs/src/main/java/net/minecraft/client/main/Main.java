package net.minecraft.client.main;

import com.zurrtum.create.client.ponder.api.scene.PonderStoryBoard;
import com.zurrtum.create.client.ponder.foundation.PonderIndex;
import com.zurrtum.create.client.ponder.foundation.PonderScene;
import com.zurrtum.create.client.ponder.foundation.PonderStoryBoardEntry;
import com.zurrtum.create.client.ponder.foundation.ui.PonderUI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's start, and the example: plays the game's and Create's part from its
 * arguments WIDTH HEIGHT WORLD [ID...] and prints what the player would see. WORLD is client (a
 * joined world), server (only the single-player server, as on the title screen) or none.
 */
public class Main {
    private static final Identifier COGWHEEL = Identifier.fromNamespaceAndPath("create", "cogwheel");
    private static final Identifier SHAFT = Identifier.fromNamespaceAndPath("create", "shaft");

    /**
     * Unlike the game's Main, which reads named launch options and starts the client, this takes
     * positional arguments, sets fields on Minecraft directly and ends when done.
     */
    public static void main(String[] args) {
        Minecraft minecraft = Minecraft.getInstance();
        switch (args[2]) {
            case "client" -> minecraft.level = new ClientLevel();
            case "server" -> minecraft.singleplayerServer = new IntegratedServer();
            case "none" -> {
            }
            default -> throw new IllegalArgumentException("WORLD is client, server or none, not " + args[2]);
        }

        PauseScreen pause = new PauseScreen();
        minecraft.setScreen(pause);
        pause.init(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        for (Button widget : pause.renderables)
            System.out.printf("widget %s at %d,%d size %dx%d%n", widget.getClass().getSimpleName(), widget.getX(), widget.getY(), widget.getWidth(), widget.getHeight());
        GuiGraphicsExtractor gfx = new GuiGraphicsExtractor();
        pause.extractRenderState(gfx, 0, 0, 0);
        gfx.drawn.forEach(drawn -> System.out.println("drawn " + drawn));
        Button last = pause.renderables.getLast();
        System.out.println("pressed " + last.getClass().getSimpleName());
        last.onPress();
        System.out.println("open screen " + (minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName()));

        PonderIndex.PLUGINS.add(registry -> {
            registry.addStoryBoard(COGWHEEL, board("cogwheel", COGWHEEL, (scene, util) -> {
                scene.title("cogwheel", "Cogwheels");
                scene.overlay().showText(60).text("A cogwheel turns the cogwheels beside it").independent(0);
            }));
            registry.addStoryBoard(COGWHEEL, board("cogwheel_broken", COGWHEEL, (scene, util) -> {
                throw new IllegalStateException("this story board is broken");
            }));
            registry.addStoryBoard(SHAFT, board("shaft", SHAFT, (scene, util) -> {
                scene.title("shaft", "Shafts");
                scene.overlay().showText(60).text("A shaft carries rotation in a straight line").independent(0);
            }));
        });
        PonderIndex.reload();
        for (int i = 3; i < args.length; i++) {
            String[] id = args[i].split(":", 2);
            PonderUI ui = new PonderUI(PonderIndex.SCENES.compile(Identifier.fromNamespaceAndPath(id[0], id[1])));
            for (PonderScene scene : ui.scenes)
                System.out.printf("ponder %s: scene %s on %s, title \"%s\", texts %s%n", args[i], scene.sceneId,
                        scene.world == null || scene.world.level == null ? "no level" : scene.world.level.getClass().getSimpleName(), scene.title, scene.texts);
        }
    }

    private static PonderStoryBoardEntry board(String schematic, Identifier component, PonderStoryBoard program) {
        return new PonderStoryBoardEntry(program, "create", Identifier.fromNamespaceAndPath("create", schematic), component);
    }
}
