package com.zurrtum.create.client.ponder.foundation.registration;

import com.zurrtum.create.client.ponder.api.level.PonderLevel;
import com.zurrtum.create.client.ponder.api.registration.StoryBoardEntry;
import com.zurrtum.create.client.ponder.api.scene.SceneBuilder;
import com.zurrtum.create.client.ponder.api.scene.SceneBuildingUtil;
import com.zurrtum.create.client.ponder.foundation.PonderScene;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/** Stand-in for Create's scene registry: story boards by component id, and how a board becomes a scene. */
public class PonderSceneRegistry {
    private final PonderLocalization localization;
    private final List<Map.Entry<Identifier, StoryBoardEntry>> entries = new ArrayList<>();

    public PonderSceneRegistry(PonderLocalization localization) {
        this.localization = localization;
    }

    public void addStoryBoard(Identifier component, StoryBoardEntry entry) {
        entries.add(Map.entry(component, entry));
    }

    public List<Map.Entry<Identifier, StoryBoardEntry>> getRegisteredEntries() {
        return entries;
    }

    public List<PonderScene> compile(Identifier id) {
        return compile(entries.stream().filter(e -> e.getKey().equals(id)).map(Map.Entry::getValue).toList());
    }

    /** Stops at the first broken board, and needs a client level. */
    public List<PonderScene> compile(Collection<StoryBoardEntry> boards) {
        return boards.stream().map(board -> compileScene(localization, board, new PonderLevel(BlockPos.ZERO, Minecraft.getInstance().level, new ParticleResources()))).toList();
    }

    public static StructureTemplate loadSchematic(Identifier location) {
        return new StructureTemplate(location);
    }

    public static PonderScene compileScene(PonderLocalization localization, StoryBoardEntry entry, PonderLevel world) {
        PonderScene scene = new PonderScene(world, entry.getComponent(), Identifier.fromNamespaceAndPath(entry.getNamespace(), entry.getSchematicLocation().path()));
        entry.getBoard().program(new SceneBuilder(scene), new SceneBuildingUtil());
        return scene;
    }
}
