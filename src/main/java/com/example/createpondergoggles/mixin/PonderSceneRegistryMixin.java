/*
 * Replaces both compile methods of the Ponder scene registry so that a failing scene is logged and
 * skipped rather than thrown. compile(Identifier) filters the registered story boards by id and
 * passes them to compile(Collection). That method needs a Level: the client level when one exists,
 * else an overworld found reflectively on the singleplayer server. With no level or no
 * ParticleResources it returns an empty list; otherwise each entry gets its own PonderLevel built
 * from its schematic, and only the scenes that compile and begin are returned.
 */
package com.example.createpondergoggles.mixin;

import com.mojang.logging.LogUtils;
import com.zurrtum.create.client.ponder.api.level.PonderLevel;
import com.zurrtum.create.client.ponder.api.registration.StoryBoardEntry;
import com.zurrtum.create.client.ponder.foundation.PonderIndex;
import com.zurrtum.create.client.ponder.foundation.PonderScene;
import com.zurrtum.create.client.ponder.foundation.registration.PonderLocalization;
import com.zurrtum.create.client.ponder.foundation.registration.PonderSceneRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PonderSceneRegistry.class)
public class PonderSceneRegistryMixin {

    /**
     * Shadowed from the target class; the same localization is passed to every compiled scene and
     * is cleared first in editing mode.
     */
    @Shadow(remap = false)
    @Final
    private PonderLocalization localization;

    private static final Logger LOGGER = LogUtils.getLogger();

    // 离线单人模式（创建世界界面）下 Minecraft.level 可能为 null，但此时 Ponder 需要一个可用的 Level。
    // 该实现通过单人服务器（IntegratedServer.method_3786）按 ResourceKey 取到 Level。
    private Level getFallbackLevel() {
        Minecraft mc = Minecraft.getInstance();

        // 游戏内（有世界）：直接用真实 level
        if (mc.level != null) return mc.level;

        // 非游戏内（TitleScreen/创建世界）：通过单人服务器拿到主世界 Level
        // 优先按返回值/参数类型查找取 Level 的方法，取不到再按 method_3786 名称重试
        try {
            // With no integrated server, both searches are skipped and the method ends at return
            // null.
            Object server = mc.getSingleplayerServer();
            if (server != null) {
                // IntegratedServer.method_3786(ResourceKey<Level>) -> ServerLevel
                // 用返回值类型来找，避免映射名变化
                for (java.lang.reflect.Method m : server.getClass().getMethods()) {
                    if (m.getParameterCount() != 1) continue;

                    Class<?> ret = m.getReturnType();
                    String retName = ret.getName();
                    // Matching uses type names, not exact classes: any public one-argument method
                    // is tried, in getMethods order, if its return type name contains Level or
                    // World and its parameter type name contains ResourceKey or RegistryKey.
                    if (!retName.contains("ServerLevel") && !retName.contains("World") && !retName.contains("Level")) continue;

                    Class<?> param = m.getParameterTypes()[0];
                    String pName = param.getName();
                    if (!pName.contains("RegistryKey") && !pName.contains("ResourceKey")) continue;

                    // 找到 "method_3786"-like：具体是 ResourceKey<Level> 参数
                    // 遍历 Level 的静态 ResourceKey 字段，找包含 overworld 字样的作为主世界 key
                    for (java.lang.reflect.Field f : Level.class.getFields()) {
                        int mod = f.getModifiers();
                        if ((mod & java.lang.reflect.Modifier.STATIC) == 0) continue;
                        // Only static fields of Level whose type fits the method's parameter
                        // become candidate keys, and their toString must mention overworld, so
                        // keys for other dimensions are passed over.
                        if (f.getType() != param && !param.isAssignableFrom(f.getType())) continue;
                        Object key = f.get(null);
                        if (key == null) continue;
                        String s = key.toString().toLowerCase();
                        if (s.contains("overworld")) {
                            try {
                                // An invoke error, a null result or a non-Level result (the
                                // ClassCastException is caught here too) just moves on to the next
                                // field or method.
                                Object lvl = m.invoke(server, key);
                                if (lvl != null) return (Level) lvl;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                // 兜底：直接按名称 method_3786 查找，用任意包含 overworld 字样的静态字段作为 key
                try {
                    // This second pass runs only when the first found nothing. It matches by name
                    // and arity alone and drops the parameter type check, so any static Level
                    // field whose value mentions overworld is offered as the argument.
                    for (java.lang.reflect.Method m : server.getClass().getMethods()) {
                        if (!m.getName().equals("method_3786")) continue;
                        if (m.getParameterCount() != 1) continue;

                        // 尝试 key=Level.OVERWORLD
                        for (java.lang.reflect.Field f : Level.class.getFields()) {
                            int mod = f.getModifiers();
                            if ((mod & java.lang.reflect.Modifier.STATIC) == 0) continue;
                            Object key = f.get(null);
                            if (key == null) continue;
                            if (key.toString().toLowerCase().contains("overworld")) {
                                try {
                                    Object lvl = m.invoke(server, key);
                                    if (lvl != null) return (Level) lvl;
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }

        // Null tells callers that no level was found; compile(Collection) then returns an empty
        // list.
        return null;
    }

    // 统一从 Minecraft 获取“当前可用的粒子资源”用于构建/编译 PonderLevel。
    // 拿不到 particleEngine 的资源时，用一个新的 ParticleResources 兜底。
    private static net.minecraft.client.particle.ParticleResources getLiveParticleResources(Minecraft mc) {
        try {
            if (mc.particleEngine != null) {
                // The cast works because the accessor mixin makes ParticleEngine implement
                // ParticleEngineAccessor at runtime.
                net.minecraft.client.particle.ParticleResources resources =
                        ((ParticleEngineAccessor) mc.particleEngine).createpondergoggles$getResourceManager();
                if (resources != null) return resources;
            }
        } catch (Exception ignored) {
        }

        // 兜底：返回一个新的空实例，创建失败则返回 null
        try {
            // A fresh instance is the fallback, so null comes back only when this constructor
            // throws.
            return new net.minecraft.client.particle.ParticleResources();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * @reason Prevent client crash when a single ponder scene fails to compile.
     */
    @Overwrite(remap = false)
    public List<PonderScene> compile(Identifier id) {
        // Any Exception from the lookup or from compilation is logged with its stack trace and
        // turned into an empty list.
        try {
            // 决定使用的 level：在 TitleScreen（创建世界/离线单人）时 level 可能为 null，交给 compile(Collection) 内部再次兜底
            Minecraft mc = Minecraft.getInstance();
            Level world = mc.level;
            if (world == null) {
                world = getFallbackLevel();
                if (world == null) {
                    LOGGER.warn("[createpondergoggles] compile(id={}) level is null from TitleScreen, will attempt compile with fallback handling", id);
                    // continue: 不直接 return，让 compile(Collection) 自行处理
                }
            }

            // In editing mode PonderIndex.reload runs before the entries are read, so the filter
            // below sees the reloaded state.
            if (PonderIndex.editingModeActive())
                PonderIndex.reload();

            // The cast through Object lets the mixin call its target's own methods. Entries keep
            // the order that getRegisteredEntries gives, and an id with several story boards
            // yields several scenes.
            List<StoryBoardEntry> entries = ((PonderSceneRegistry) (Object) this).getRegisteredEntries().stream()
                    .filter(e -> e.getKey().equals(id))
                    .map(Map.Entry::getValue)
                    .toList();
            // An unknown id returns an empty mutable list without resolving any level for scenes.
            if (entries.isEmpty())
                return new ArrayList<>();

            // Resolves to the overwritten compile(Collection) below, because a List is a
            // Collection.
            return compile(entries);
        } catch (Exception e) {
            // Never hard-crash on a broken ponder.
            LOGGER.warn("[createpondergoggles] compile(id={}) failed, skipping broken ponder", id, e);
            return new ArrayList<>();
        }
    }

    /**
     * @reason Skip broken entries instead of rethrowing.
     */
    @Overwrite(remap = false)
    public List<PonderScene> compile(Collection<StoryBoardEntry> entries) {
        // There are two layers of catching: the outer one covers level and particle setup, and the
        // inner one wraps each entry, so one bad schematic costs only its own scene.
        try {
            var mc = Minecraft.getInstance();

            Level world = mc.level;

            // TitleScreen：允许直接尝试进入 PonderUI，但必须确保 level（否则后续 NPE）
            if (world == null) {
                world = getFallbackLevel();
            }

            // 如果仍然没有可用的世界（loading/离线），返回空列表，让 PonderUIMixin 显示“Join a world”消息
            if (world == null) {
                LOGGER.warn("[createpondergoggles] compile(collection) no world available (TitleScreen). PonderUI will show 'Join a world' message instead of empty screen. Entries: {}", entries.size());
                return new ArrayList<>();
            }

            // 构建/编译 PonderLevel 时需要 ParticleResources。
            // 这里通过 mixin accessor 获取 resourceManager；拿不到就返回空列表，至少不会 NPE。
            net.minecraft.client.particle.ParticleResources particles = getLiveParticleResources(mc);
            if (particles == null) {
                LOGGER.warn("[createpondergoggles] compile(collection) no ParticleResources available, skipping {} scenes (particles would NPE)", entries.size());
                return new ArrayList<>();
            }

            // 编辑模式下重新收集共享文本
            if (PonderIndex.editingModeActive()) {
                // A failure in clearShared is ignored on its own, and gatherSharedText still runs
                // afterwards.
                try { this.localization.clearShared(); } catch (Exception ignored) {}
                PonderIndex.gatherSharedText();
            }

            var scenes = new ArrayList<PonderScene>();

            for (StoryBoardEntry storyBoard : entries) {
                try {
                    StructureTemplate activeTemplate = PonderSceneRegistry.loadSchematic(storyBoard.getSchematicLocation());
                    // Each story board gets a new PonderLevel anchored at the origin and wrapping
                    // the resolved world, so scenes do not share block state.
                    PonderLevel level = new PonderLevel(BlockPos.ZERO, world, particles);
                    // Any exception from loading or placing the schematic is caught below and
                    // skips only this entry.
                    activeTemplate.placeInWorld(level, BlockPos.ZERO, BlockPos.ZERO, new StructurePlaceSettings(), level.getRandom(), 2);

                    // The order matters: the backup is taken after the schematic is placed and
                    // before compileScene runs the story board.
                    level.createBackup();

                    PonderScene scene = PonderSceneRegistry.compileScene(this.localization, storyBoard, level);
                    // begin runs before the scene is added, so every returned scene has already
                    // been started, and a throw here drops the scene.
                    scene.begin();
                    scenes.add(scene);
                } catch (Exception inner) {
                    // Only the exception's toString is logged here, with no stack trace, unlike
                    // the outer handlers.
                    LOGGER.warn("[createpondergoggles] Skipping broken ponder scene {}: {}", storyBoard.getSchematicLocation(), inner.toString());
                }
            }

            // The list is empty when every entry failed, and PonderUIMixin then supplies a
            // placeholder scene.
            return scenes;
        } catch (Exception e) {
            // 最后兜底：永远不让客户端在这里崩
            LOGGER.warn("[createpondergoggles] compile(collection) failed", e);
            return new ArrayList<>();
        }
    }
}
