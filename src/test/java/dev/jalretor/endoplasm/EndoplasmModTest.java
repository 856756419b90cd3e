package dev.jalretor.endoplasm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biomes;
import org.junit.jupiter.api.Test;

class EndoplasmModTest {
    private final ServerLevel level = Host.level();

    @Test
    void loadRegistersTypeItemsSpawnRuleTabsAndBiomes() {
        assertEquals(EndoplasmMod.ENDOPLASM, BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse("endoplasm:endoplasm")));
        assertEquals(List.of(EndoplasmMod.ENDOPLASM_SPAWN_EGG, EndoplasmMod.ENDOPLASM_BUCKET, EndoplasmMod.ENDOPLASM_GOO), Stream.of("spawn_egg", "bucket", "goo")
            .map(item -> BuiltInRegistries.ITEM.getValue(Identifier.parse("endoplasm:endoplasm_" + item))).toList());
        BlockPos pos = new BlockPos(0, 64, 0);
        assertTrue(SpawnPlacements.checkSpawnRules(EndoplasmMod.ENDOPLASM, level, EntitySpawnReason.NATURAL, pos, level.getRandom()));
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(SpawnPlacements.checkSpawnRules(EndoplasmMod.ENDOPLASM, level, EntitySpawnReason.NATURAL, pos, level.getRandom()));
        assertEquals(List.of(EndoplasmMod.ENDOPLASM_SPAWN_EGG, EndoplasmMod.ENDOPLASM_BUCKET), Stream.of("spawn_eggs", "tools_and_utilities")
            .flatMap(tab -> CreativeModeTabEvents.output(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse(tab))).stream()).toList());
        assertEquals(List.of(1, 1, 1, 0), Stream.of(Biomes.END_HIGHLANDS, Biomes.END_MIDLANDS, Biomes.END_BARRENS, ResourceKey.create(Registries.BIOME,
            Identifier.parse("the_end"))).map(biome -> BiomeModifications.spawnsIn(biome).size()).toList());
        BiomeModifications.Spawn spawn = BiomeModifications.spawnsIn(Biomes.END_MIDLANDS).get(0);
        assertEquals(List.of(EndoplasmMod.ENDOPLASM, 2, 1, 2), List.of(spawn.type(), spawn.weight(), spawn.minGroup(), spawn.maxGroup()));
    }
}
