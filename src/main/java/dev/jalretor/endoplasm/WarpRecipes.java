package dev.jalretor.endoplasm;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The item -> item conversion table driving Endoplasm warping, loaded from
 * {@code endoplasm_warps.json} in the config directory. A missing file is generated with the
 * built-in defaults, and a file that cannot be read falls back to them.
 */
public final class WarpRecipes {
    /**
     * The built-in defaults, in config order.
     */
    private static List<Conversion> defaults() {
        return List.of(
            new Conversion(Items.OBSIDIAN, Items.CRYING_OBSIDIAN, true),
            new Conversion(Items.GRAVEL, Items.SAND, true),
            new Conversion(Items.TERRACOTTA, Items.RED_SAND, true),
            // Copper blocks only age forward; the fully oxidized block trades with raw copper.
            new Conversion(Items.COPPER_BLOCK, Items.OXIDIZED_COPPER, false),
            new Conversion(Items.EXPOSED_COPPER, Items.OXIDIZED_COPPER, false),
            new Conversion(Items.WEATHERED_COPPER, Items.OXIDIZED_COPPER, false),
            new Conversion(Items.OXIDIZED_COPPER, Items.RAW_COPPER_BLOCK, true),
            new Conversion(Items.IRON_BLOCK, Items.RAW_IRON_BLOCK, true),
            new Conversion(Items.GOLD_BLOCK, Items.RAW_GOLD_BLOCK, true),
            new Conversion(Items.COBBLESTONE, Items.END_STONE, true),
            new Conversion(Items.DRIED_KELP_BLOCK, Items.HAY_BLOCK, true),
            new Conversion(Items.MAGMA_BLOCK, Items.NETHERRACK, true),
            new Conversion(Items.NETHER_WART_BLOCK, Items.WARPED_WART_BLOCK, true),
            new Conversion(Items.CRIMSON_STEM, Items.WARPED_STEM, true),
            new Conversion(Items.CRIMSON_HYPHAE, Items.WARPED_HYPHAE, true));
    }

    /** One config entry, in config form: pattern item, produced item, and whether it reverses. */
    private record Conversion(Item in, Item out, boolean twoWay) {
    }

    /**
     * Keys are pattern items. A two-way entry adds its reverse as a second key, so the table can
     * hold more rows than the config has entries. Insertion order follows the config.
     */
    private static final Map<Item, Item> TABLE = new LinkedHashMap<>();

    private WarpRecipes() {
    }

    /** Reads the conversions from {@code <config>/endoplasm_warps.json}, writing the defaults there first if absent. */
    public static void load(Path configDir) {
        // Cleared first so a reload drops entries that are no longer in the file.
        TABLE.clear();
        Path file = configDir.resolve("endoplasm_warps.json");
        try {
            if (Files.notExists(file)) {
                writeDefaults(file);
            }
            // The top level must be a JSON object. Any read or parse failure, or a non-object
            // root, jumps to the catch and replaces the whole file with the defaults.
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            int entries = 0;
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                Item in = parseItem(entry.getKey());
                JsonElement value = entry.getValue();
                String outId;
                boolean twoWay = false;
                // A value is either a bare id string (one-way) or an object with "output" and
                // optional "two_way". An object without "output" leaves outId null and is skipped
                // below.
                if (value.isJsonObject()) {
                    JsonObject obj = value.getAsJsonObject();
                    outId = obj.has("output") ? obj.get("output").getAsString() : null;
                    twoWay = obj.has("two_way") && obj.get("two_way").getAsBoolean();
                } else {
                    outId = value.getAsString();
                }
                Item out = outId == null ? null : parseItem(outId);
                // A bad entry is skipped on its own, so the remaining entries still load.
                if (in == null || out == null) {
                    EndoplasmMod.LOGGER.warn("endoplasm_warps.json: skipping '{}' -> '{}' (unknown item id or missing output)", entry.getKey(), outId);
                    continue;
                }
                put(in, out);
                if (twoWay) {
                    put(out, in);
                }
                // Counts config entries, not table rows. One two-way entry adds 2 rows but counts
                // 1 here.
                entries++;
            }
            EndoplasmMod.LOGGER.info("Loaded {} warp conversions from {} config entries in {}", TABLE.size(), entries, file.getFileName());
        } catch (Exception e) {
            EndoplasmMod.LOGGER.error("Could not read {} - using built-in defaults ({})", file, e.toString());
            // Drops whatever was put before the failure, so the fallback is exactly the defaults
            // with no half-loaded file mixed in.
            TABLE.clear();
            for (Conversion c : defaults()) {
                put(c.in(), c.out());
                if (c.twoWay()) {
                    put(c.out(), c.in());
                }
            }
        }
    }

    private static void put(Item in, Item out) {
        Item prev = TABLE.put(in, out);
        // The last mapping wins. Writing the same output again stays quiet; only a real change
        // warns. A later entry can overwrite the reverse row of an earlier two-way entry.
        if (prev != null && prev != out) {
            EndoplasmMod.LOGGER.warn("endoplasm_warps.json: input '{}' mapped twice (was -> '{}', now -> '{}')", id(in), id(prev), id(out));
        }
    }

    private static String id(Item item) {
        return BuiltInRegistries.ITEM.getKey(item).toString();
    }

    /** {@code tryParse}, not {@code parse}: a typo in one config entry must degrade that entry, not crash load. */
    private static Item parseItem(String id) {
        Identifier ident = Identifier.tryParse(id);
        return ident == null ? null : BuiltInRegistries.ITEM.getOptional(ident).orElse(null);
    }

    private static void writeDefaults(Path file) throws IOException {
        JsonObject json = new JsonObject();
        for (Conversion c : defaults()) {
            // Two-way entries are written in object form and one-way entries as bare strings. Both
            // are forms load accepts.
            if (c.twoWay()) {
                JsonObject obj = new JsonObject();
                obj.addProperty("output", id(c.out()));
                obj.addProperty("two_way", true);
                json.add(id(c.in()), obj);
            } else {
                json.addProperty(id(c.in()), id(c.out()));
            }
        }
        // Creates the config directory when it does not exist yet, so the write does not fail on a
        // fresh install.
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json));
    }

    /**
     * Applies the recipe to a single held item, producing a fresh stack of the output item, or
     * {@link ItemStack#EMPTY} when the item isn't warpable.
     */
    public static ItemStack warp(ItemStack held) {
        Item out = TABLE.get(held.getItem());
        // The result is always a single item, whatever the held stack's count.
        return out == null ? ItemStack.EMPTY : new ItemStack(out);
    }

    public static boolean isWarpable(ItemStack held) {
        return TABLE.containsKey(held.getItem());
    }
}
