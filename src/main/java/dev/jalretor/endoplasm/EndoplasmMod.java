/*
 * Registers the Endoplasm entity type and three items as static fields when the class loads, then
 * wires up the rest in onInitialize: warp recipes from the config directory, default attributes,
 * ground spawn rules, creative tab entries and natural spawns in three End biomes. Static
 * initializers run top to bottom, so the entity type is registered before the spawn egg that
 * points at it. Other classes reach the registered objects through these public fields.
 */
package dev.jalretor.endoplasm;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EndoplasmMod implements ModInitializer {

    public static final String MOD_ID = "endoplasm";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The same key goes to both the registry and the builder, so both carry the same id.
     */
    public static final ResourceKey<EntityType<?>> ENDOPLASM_KEY = ResourceKey.create(
        Registries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath(MOD_ID, "endoplasm")
    );

    /** The Endoplasm entity type. */
    public static final EntityType<EndoplasmEntity> ENDOPLASM = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        ENDOPLASM_KEY,
        EntityType.Builder.of(EndoplasmEntity::new, MobCategory.MONSTER)
            .sized(0.52f, 0.52f)
            .eyeHeight(0.325f)
            // scaled so spawn checks cover a large Endoplasm
            .spawnDimensionsScale(2.0f)
            .clientTrackingRange(10)
            .build(ENDOPLASM_KEY)
    );

    public static final ResourceKey<Item> ENDOPLASM_SPAWN_EGG_KEY = ResourceKey.create(
        Registries.ITEM,
        Identifier.fromNamespaceAndPath(MOD_ID, "endoplasm_spawn_egg")
    );

    /**
     * Built from ENDOPLASM, which is why the entity registration must stay above this field.
     */
    public static final Item ENDOPLASM_SPAWN_EGG = Registry.register(
        BuiltInRegistries.ITEM,
        ENDOPLASM_SPAWN_EGG_KEY,
        new SpawnEggItem(
            new Item.Properties()
                .spawnEgg(ENDOPLASM)
                .setId(ENDOPLASM_SPAWN_EGG_KEY)
        )
    );

    public static final ResourceKey<Item> ENDOPLASM_BUCKET_KEY = ResourceKey.create(
        Registries.ITEM,
        Identifier.fromNamespaceAndPath(MOD_ID, "endoplasm_bucket")
    );

    /**
     * EndoplasmEntity hands this out when a large one is scooped, and EndoplasmBucketItem.useOn
     * empties it back into a mob.
     */
    public static final Item ENDOPLASM_BUCKET = Registry.register(
        BuiltInRegistries.ITEM,
        ENDOPLASM_BUCKET_KEY,
        new EndoplasmBucketItem(
            new Item.Properties()
                .stacksTo(1)
                .setId(ENDOPLASM_BUCKET_KEY)
        )
    );

    public static final ResourceKey<Item> ENDOPLASM_GOO_KEY = ResourceKey.create(
        Registries.ITEM,
        Identifier.fromNamespaceAndPath(MOD_ID, "endoplasm_goo")
    );

    /**
     * A plain item whose texture the mob uses for its particles.
     */
    public static final Item ENDOPLASM_GOO = Registry.register(
        BuiltInRegistries.ITEM,
        ENDOPLASM_GOO_KEY,
        new Item(new Item.Properties().setId(ENDOPLASM_GOO_KEY))
    );

    /**
     * Keys of built-in creative tabs, so these items are listed next to the built-in spawn eggs
     * and tools.
     */
    private static final ResourceKey<CreativeModeTab> SPAWN_EGGS_TAB = ResourceKey.create(
        Registries.CREATIVE_MODE_TAB,
        Identifier.fromNamespaceAndPath("minecraft", "spawn_eggs")
    );
    private static final ResourceKey<CreativeModeTab> TOOLS_TAB = ResourceKey.create(
        Registries.CREATIVE_MODE_TAB,
        Identifier.fromNamespaceAndPath("minecraft", "tools_and_utilities")
    );

    @Override
    public void onInitialize() {
        // Recipes load first, before any Endoplasm can be fed.
        WarpRecipes.load(FabricLoader.getInstance().getConfigDir());

        // Without registered default attributes the game cannot build this living entity.
        FabricDefaultAttributeRegistry.register(ENDOPLASM, EndoplasmEntity.createAttributes());

        // Natural spawns need ground placement on the heightmap that ignores leaves, a difficulty
        // other than peaceful, and the generic mob spawn rules.
        SpawnPlacements.register(
            ENDOPLASM,
            SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (entityType, level, spawnReason, pos, random) -> level.getDifficulty() != Difficulty.PEACEFUL
                && Mob.checkMobSpawnRules(entityType, level, spawnReason, pos, random)
        );

        // Entries are appended to the output of the existing tabs rather than to a tab of this
        // mod's own.
        CreativeModeTabEvents.modifyOutputEvent(SPAWN_EGGS_TAB).register(entries ->
            entries.accept(ENDOPLASM_SPAWN_EGG)
        );
        CreativeModeTabEvents.modifyOutputEvent(TOOLS_TAB).register(entries ->
            entries.accept(ENDOPLASM_BUCKET)
        );

        // Spawn weight 2, with groups of 1 to 2, in the MONSTER category, limited to these three
        // End biomes.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(Biomes.END_HIGHLANDS, Biomes.END_MIDLANDS, Biomes.END_BARRENS),
            MobCategory.MONSTER,
            ENDOPLASM,
            2,
            1,
            2
        );

        LOGGER.info("Endoplasm loaded - entity type '{}' registered.", ENDOPLASM_KEY.identifier());
    }

}
