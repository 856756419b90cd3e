// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    /** Takes one of the held stack for the filled one; in creative the held stack stays and the filled one is added. */
    public static ItemStack createFilledResult(ItemStack held, Player player, ItemStack filled) {
        if (player.getAbilities().instabuild) {
            // Adds even a duplicate; Minecraft adds in creative only if absent.
            player.getInventory().add(filled);
            return held;
        }
        held.shrink(1);
        if (held.isEmpty()) { return filled; }
        if (!player.getInventory().add(filled)) { player.drop(filled, false); }
        return held;
    }
}
