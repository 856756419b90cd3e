// Stand-in for Minecraft: the vanilla items the mod names, registered under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item CHORUS_FRUIT = register("chorus_fruit", new Item(new Item.Properties()));
    public static final Item OBSIDIAN = block("obsidian");
    public static final Item CRYING_OBSIDIAN = block("crying_obsidian");
    public static final Item GRAVEL = block("gravel");
    public static final Item SAND = block("sand");
    public static final Item TERRACOTTA = block("terracotta");
    public static final Item RED_SAND = block("red_sand");
    public static final Item COPPER_BLOCK = block("copper_block");
    public static final Item EXPOSED_COPPER = block("exposed_copper");
    public static final Item WEATHERED_COPPER = block("weathered_copper");
    public static final Item OXIDIZED_COPPER = block("oxidized_copper");
    public static final Item RAW_COPPER_BLOCK = block("raw_copper_block");
    public static final Item IRON_BLOCK = block("iron_block");
    public static final Item RAW_IRON_BLOCK = block("raw_iron_block");
    public static final Item GOLD_BLOCK = block("gold_block");
    public static final Item RAW_GOLD_BLOCK = block("raw_gold_block");
    public static final Item COBBLESTONE = block("cobblestone");
    public static final Item END_STONE = block("end_stone");
    public static final Item DRIED_KELP_BLOCK = block("dried_kelp_block");
    public static final Item HAY_BLOCK = block("hay_block");
    public static final Item MAGMA_BLOCK = block("magma_block");
    public static final Item NETHERRACK = block("netherrack");
    public static final Item NETHER_WART_BLOCK = block("nether_wart_block");
    public static final Item WARPED_WART_BLOCK = block("warped_wart_block");
    public static final Item CRIMSON_STEM = block("crimson_stem");
    public static final Item WARPED_STEM = block("warped_stem");
    public static final Item CRIMSON_HYPHAE = block("crimson_hyphae");
    public static final Item WARPED_HYPHAE = block("warped_hyphae");

    /**
     * Each block item wraps a new Block made from its own id rather than an entry of a block
     * registry, unlike Minecraft, whose block items use the registered Blocks instances.
     */
    private static Item block(String name) { return register(name, new BlockItem(new Block(Identifier.parse(name)), new Item.Properties())); }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceKey.create(Registries.ITEM, Identifier.parse(name)), item);
    }
}
