/*
 * Checks how WarpRecipes.load reads endoplasm_warps.json from a directory. A missing file is
 * written with defaults, an edited file replaces the defaults entirely, and unparsable text falls
 * back to the defaults. Results are compared by item, where AIR means no warp.
 */
package dev.jalretor.endoplasm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WarpRecipesTest {
    /**
     * Each test gets a new, empty directory.
     */
    @TempDir
    Path dir;

    @AfterAll
    static void restoreDefaults() {
        // load swaps static recipes shared by every test class, so the game's config directory is
        // loaded again afterwards.
        WarpRecipes.load(FabricLoader.getInstance().getConfigDir());
    }

    @Test
    void missingFileIsWrittenWithTheDefaultsAndReadBack() {
        WarpRecipes.load(dir);
        assertTrue(Files.exists(dir.resolve("endoplasm_warps.json")));
        // The second load reads the file the first one wrote.
        WarpRecipes.load(dir);
        assertEquals(List.of(Items.CRYING_OBSIDIAN, Items.OBSIDIAN, Items.OXIDIZED_COPPER, Items.AIR),
            warps(Items.OBSIDIAN, Items.CRYING_OBSIDIAN, Items.COPPER_BLOCK, Items.CHORUS_FRUIT));
        assertTrue(WarpRecipes.isWarpable(new ItemStack(Items.GRAVEL)) && !WarpRecipes.isWarpable(new ItemStack(Items.BUCKET)));
    }

    @Test
    void editedFileIsHonouredAndBadEntriesAreSkipped() throws Exception {
        Files.writeString(dir.resolve("endoplasm_warps.json"), """
            {"minecraft:gravel": "minecraft:bucket", "minecraft:sand": {"output": "minecraft:chorus_fruit", "two_way": true},
             "minecraft:no_such_item": "minecraft:sand", "Not An Id": "minecraft:sand"}""");
        WarpRecipes.load(dir);
        // A plain string is one-way, so bucket does not warp back, while two_way makes chorus
        // fruit give sand. Obsidian gives nothing because the defaults are gone. The unknown item
        // and the malformed id are skipped without failing the load.
        assertEquals(List.of(Items.BUCKET, Items.AIR, Items.CHORUS_FRUIT, Items.SAND, Items.AIR),
            warps(Items.GRAVEL, Items.BUCKET, Items.SAND, Items.CHORUS_FRUIT, Items.OBSIDIAN));
    }

    @Test
    void fileThatIsNotJsonFallsBackToTheDefaults() throws Exception {
        Files.writeString(dir.resolve("endoplasm_warps.json"), "not json {");
        WarpRecipes.load(dir);
        assertEquals(List.of(Items.CRYING_OBSIDIAN, Items.AIR), warps(Items.OBSIDIAN, Items.CHORUS_FRUIT));
    }

    private static List<Item> warps(Item... items) {
        return Stream.of(items).map(item -> WarpRecipes.warp(new ItemStack(item)).getItem()).toList();
    }
}
