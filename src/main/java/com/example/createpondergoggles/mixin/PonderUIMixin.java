/*
 * Keeps the Ponder screen usable when it is constructed with an empty scene list, which compile
 * returns when no world or particles are available. Just before the constructor first calls
 * getFirst on the list, the injected handler adds a placeholder scene whose story board shows a
 * join-a-world message. The placeholder needs a PonderLevel, taken in this order: one wrapping the
 * client level, else a server overworld found by reflection, else an instance allocated without
 * constructors and filled field by field. If all of that fails, a bare PonderScene with a few
 * fields set is added instead.
 */
package com.example.createpondergoggles.mixin;

import com.zurrtum.create.client.ponder.api.level.PonderLevel;
import com.zurrtum.create.client.ponder.foundation.PonderScene;
import com.zurrtum.create.client.ponder.foundation.registration.PonderLocalization;
import com.zurrtum.create.client.ponder.foundation.ui.PonderUI;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 整合 PonderUI 初始化逻辑：
 * 处理空场景列表（无世界时的兼容方案）
 */
@Mixin(value = PonderUI.class, remap = false)
public class PonderUIMixin {

    /**
     * Uses the same lookup as the registry mixin's helper: the live resources through the
     * accessor, else a fresh instance, else null only when that constructor throws.
     */
    private static net.minecraft.client.particle.ParticleResources createpondergoggles$liveResources(Minecraft mc) {
        try {
            if (mc.particleEngine != null) {
                net.minecraft.client.particle.ParticleResources resources =
                        ((ParticleEngineAccessor) mc.particleEngine).createpondergoggles$getResourceManager();
                if (resources != null) return resources;
            }
        } catch (Exception ignored) {
        }
        try {
            return new net.minecraft.client.particle.ParticleResources();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Never throws; each step tries a richer level source first and returns null when a required
     * piece is missing.
     */
    private static PonderLevel createDummyLevelForUI() {
        try {
            Minecraft mc = Minecraft.getInstance();

            Level fallback = mc.level;
            if (fallback != null) {
                // A missing ParticleResources returns null at once, while a throwing PonderLevel
                // constructor falls through to the server search.
                try {
                    net.minecraft.client.particle.ParticleResources resources = createpondergoggles$liveResources(mc);
                    if (resources == null) return null;
                    return new PonderLevel(BlockPos.ZERO, fallback, resources);
                } catch (Exception ignored) {
                }
            }

            var server = mc.getSingleplayerServer();
            if (server != null) {
                for (java.lang.reflect.Method m : server.getClass().getMethods()) {
                    if (m.getParameterCount() != 1) continue;
                    String retName = m.getReturnType().getName();
                    // This match is looser than the one in the registry mixin: only arity and a
                    // return type naming ServerLevel are checked, so a wrong parameter type is
                    // rejected by invoke itself.
                    if (!retName.contains("ServerLevel")) continue;

                    for (java.lang.reflect.Field f : Level.class.getFields()) {
                        int mod = f.getModifiers();
                        if ((mod & java.lang.reflect.Modifier.STATIC) == 0) continue;
                        Object key = f.get(null);
                        if (key == null) continue;
                        if (key.toString().toLowerCase().contains("overworld")) {
                            try {
                                // Whatever invoke, the cast or the constructor throws is caught,
                                // and the next field or method is tried.
                                Object lvl = m.invoke(server, key);
                                if (lvl != null) {
                                    net.minecraft.client.particle.ParticleResources serverResources = createpondergoggles$liveResources(mc);
                                    if (serverResources == null) return null;
                                    return new PonderLevel(BlockPos.ZERO, (Level) lvl, serverResources);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }

            // 没有任何可用世界：绕过构造器分配 PonderLevel，并手动填充其内部字段
            // allocateInstance runs no PonderLevel, SchematicLevel or Level constructor. Every
            // field that later code reads must be set by hand below, and anything left unset stays
            // null, zero or false.
            java.lang.reflect.Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
            PonderLevel level = (PonderLevel) unsafe.allocateInstance(PonderLevel.class);

            // These fields belong to the SchematicLevel superclass, so each is looked up on that
            // class, since getDeclaredField does not search superclasses.
            java.lang.reflect.Field blocksField = com.zurrtum.create.catnip.levelWrappers.SchematicLevel.class.getDeclaredField("blocks");
            blocksField.setAccessible(true);
            blocksField.set(level, new java.util.HashMap<>());

            java.lang.reflect.Field blockEntitiesField = com.zurrtum.create.catnip.levelWrappers.SchematicLevel.class.getDeclaredField("blockEntities");
            blockEntitiesField.setAccessible(true);
            blockEntitiesField.set(level, new java.util.HashMap<>());

            java.lang.reflect.Field renderedBEField = com.zurrtum.create.catnip.levelWrappers.SchematicLevel.class.getDeclaredField("renderedBlockEntities");
            renderedBEField.setAccessible(true);
            renderedBEField.set(level, new java.util.ArrayList<>());

            java.lang.reflect.Field entitiesField = com.zurrtum.create.catnip.levelWrappers.SchematicLevel.class.getDeclaredField("entities");
            entitiesField.setAccessible(true);
            entitiesField.set(level, new java.util.ArrayList<>());

            java.lang.reflect.Field boundsField = com.zurrtum.create.catnip.levelWrappers.SchematicLevel.class.getDeclaredField("bounds");
            boundsField.setAccessible(true);
            // The bounds start as the single block at the origin.
            boundsField.set(level, new net.minecraft.world.phys.AABB(BlockPos.ZERO));

            java.lang.reflect.Field anchorField = com.zurrtum.create.catnip.levelWrappers.SchematicLevel.class.getDeclaredField("anchor");
            anchorField.setAccessible(true);
            anchorField.set(level, BlockPos.ZERO);

            java.lang.reflect.Field renderModeField = com.zurrtum.create.catnip.levelWrappers.SchematicLevel.class.getDeclaredField("renderMode");
            renderModeField.setAccessible(true);
            renderModeField.set(level, true);

            // The WrappedLevel fields come next, again looked up on their declaring class.
            java.lang.reflect.Field levelField = com.zurrtum.create.catnip.levelWrappers.WrappedLevel.class.getDeclaredField("level");
            levelField.setAccessible(true);
            levelField.set(level, null);

            java.lang.reflect.Field chunkSourceField = com.zurrtum.create.catnip.levelWrappers.WrappedLevel.class.getDeclaredField("chunkSource");
            chunkSourceField.setAccessible(true);
            // The chunk source is also allocated without a constructor; only its fallbackWorld is
            // set, pointing back at this level, so the two objects reference each other.
            Object chunkSource = unsafe.allocateInstance(com.zurrtum.create.catnip.levelWrappers.SchematicChunkSource.class);
            java.lang.reflect.Field fallbackField = chunkSource.getClass().getDeclaredField("fallbackWorld");
            fallbackField.setAccessible(true);
            fallbackField.set(chunkSource, level);
            chunkSourceField.set(level, chunkSource);

            java.lang.reflect.Field entityGetterField = com.zurrtum.create.catnip.levelWrappers.WrappedLevel.class.getDeclaredField("entityGetter");
            entityGetterField.setAccessible(true);
            entityGetterField.set(level, new com.zurrtum.create.catnip.levelWrappers.DummyLevelEntityGetter());

            // PonderLevel's own fields follow; the backup maps and lists start empty because no
            // schematic is placed on this level.
            java.lang.reflect.Field origBlocks = PonderLevel.class.getDeclaredField("originalBlocks");
            origBlocks.setAccessible(true);
            origBlocks.set(level, new java.util.HashMap<>());

            java.lang.reflect.Field origBEs = PonderLevel.class.getDeclaredField("originalBlockEntities");
            origBEs.setAccessible(true);
            origBEs.set(level, new java.util.HashMap<>());

            java.lang.reflect.Field breaking = PonderLevel.class.getDeclaredField("blockBreakingProgressions");
            breaking.setAccessible(true);
            breaking.set(level, new java.util.HashMap<>());

            java.lang.reflect.Field origEntities = PonderLevel.class.getDeclaredField("originalEntities");
            origEntities.setAccessible(true);
            origEntities.set(level, new java.util.ArrayList<>());

            java.lang.reflect.Field particlesField = PonderLevel.class.getDeclaredField("particles");
            particlesField.setAccessible(true);
            // The particle holder can only be made once the level object exists, because its
            // constructor takes the level.
            particlesField.set(level, new com.zurrtum.create.client.ponder.foundation.PonderWorldParticles(level));

            java.lang.reflect.Field overrideLight = PonderLevel.class.getDeclaredField("overrideLight");
            overrideLight.setAccessible(true);
            // overrideLight gets -1 rather than the zero that allocateInstance would leave.
            overrideLight.set(level, -1);

            // The random field is optional: if Level has no field of that name, the level is
            // returned without one.
            try {
                java.lang.reflect.Field randomField = Level.class.getDeclaredField("random");
                randomField.setAccessible(true);
                randomField.set(level, net.minecraft.util.RandomSource.create());
            } catch (Exception ignored) {
            }

            return level;
        } catch (Exception ignored) {
            // Any failure on the hand-built path yields null, which leads the caller to the
            // bare-scene fallback.
            return null;
        }
    }

    /**
     * Compiles a one-off story board against the dummy level with a fresh localization; null means
     * there was no level or the compilation threw.
     */
    private static PonderScene createPlaceholderScene() {
        try {
            PonderLevel dummy = createDummyLevelForUI();
            if (dummy == null) return null;

            PonderLocalization loc = new PonderLocalization();
            Identifier id = Identifier.fromNamespaceAndPath("minecraft", "stick");

            // The lambda is cast to PonderStoryBoard so that it can serve as the entry's story
            // board.
            var board = (com.zurrtum.create.client.ponder.api.scene.PonderStoryBoard) (builder, util) -> {
                builder.title("needs_world", "Ponder requires a world");
                builder.showBasePlate();
                builder.idle(10);
                builder.overlay().showText(100).text("Join a world to view ponder scenes").independent(0);
                builder.idle(60);
            };


            var entry = new com.zurrtum.create.client.ponder.foundation.PonderStoryBoardEntry(board, "createpondergoggles", id, id);
            PonderScene scene = com.zurrtum.create.client.ponder.foundation.registration.PonderSceneRegistry
                    .compileScene(loc, entry, dummy);

            // A failure in begin is ignored and the scene is still returned, unlike in
            // compile(Collection), which drops such scenes.
            try {
                scene.begin();
            } catch (Exception ignored) {
            }

            return scene;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The injection point is the first List.getFirst call inside the constructor, so the list is
     * filled before its first element is read. The scenes argument is captured from the
     * constructor's parameters.
     */
    @Inject(method = "<init>", at = @At(value = "INVOKE", target = "Ljava/util/List;getFirst()Ljava/lang/Object;", ordinal = 0), remap = false)
    private void createpondergoggles$handleEmptyInit(List<PonderScene> scenes, CallbackInfo ci) {
        // Non-empty lists pass through untouched.
        if (scenes == null || scenes.isEmpty()) {
            PonderScene placeholder = createPlaceholderScene();
            if (placeholder != null) {
                // The list is changed in place, so it must be mutable; the ArrayList that compile
                // returns is.
                scenes.add(placeholder);
            } else {
                try {
                    java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                    f.setAccessible(true);
                    sun.misc.Unsafe u = (sun.misc.Unsafe) f.get(null);
                    // As a last resort, a PonderScene is allocated without its constructor and
                    // only its location, scene id, world and tags are set, so every other field
                    // stays null, zero or false.
                    PonderScene mock = (PonderScene) u.allocateInstance(PonderScene.class);

                    java.lang.reflect.Field locField = PonderScene.class.getDeclaredField("location");
                    locField.setAccessible(true);
                    locField.set(mock, Identifier.fromNamespaceAndPath("minecraft", "stick"));

                    java.lang.reflect.Field sceneIdField = PonderScene.class.getDeclaredField("sceneId");
                    sceneIdField.setAccessible(true);
                    sceneIdField.set(mock, Identifier.fromNamespaceAndPath("minecraft", "stick"));

                    java.lang.reflect.Field worldField = PonderScene.class.getDeclaredField("world");
                    worldField.setAccessible(true);
                    worldField.set(mock, null);

                    java.lang.reflect.Field tagsField = PonderScene.class.getDeclaredField("tags");
                    tagsField.setAccessible(true);
                    tagsField.set(mock, java.util.List.of());

                    scenes.add(mock);
                } catch (Exception ignored) {
                }
            }
        }
    }

}
