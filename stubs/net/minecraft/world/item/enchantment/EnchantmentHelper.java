// Stand-in for Minecraft: the stand-in has no enchantments, so there is nothing to apply.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public final class EnchantmentHelper {
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) { }
}
