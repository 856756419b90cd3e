// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public final class DamageSources {
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mob); }
}
