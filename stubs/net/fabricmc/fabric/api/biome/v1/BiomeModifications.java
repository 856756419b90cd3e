// Stand-in for Fabric API.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;

public final class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    public record Spawn(Predicate<ResourceKey<Biome>> selector, MobCategory category, EntityType<?> type, int weight, int minGroup, int maxGroup) { }

    public static void addSpawn(Predicate<ResourceKey<Biome>> selector, MobCategory category, EntityType<?> type, int weight, int minGroup, int maxGroup) {
        SPAWNS.add(new Spawn(selector, category, type, weight, minGroup, maxGroup));
    }

    /**
     * Fabric API has no such lookup, and here spawns are only recorded, never added to biomes.
     */
    public static List<Spawn> spawnsIn(ResourceKey<Biome> biome) { return SPAWNS.stream().filter(spawn -> spawn.selector().test(biome)).toList(); }
}
