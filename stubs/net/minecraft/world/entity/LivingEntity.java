// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<String, AttributeInstance> attributes = new HashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier.Builder defaults = FabricDefaultAttributeRegistry.get(type);
        if (defaults != null) { defaults.values.forEach((name, value) -> attributes.put(name, new AttributeInstance(value))); }
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(String attribute) { return attributes.get(attribute); }

    /** Max health from the attribute, 20 for a type without one. */
    public float getMaxHealth() {
        AttributeInstance maxHealth = getAttribute(Attributes.MAX_HEALTH);
        return maxHealth == null ? 20.0f : (float) maxHealth.getValue();
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0f, Math.min(health, getMaxHealth())); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0f; }

    /**
     * Subtracts the full amount here; Minecraft also applies armor, invulnerability time and other
     * checks.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) { return false; }
        setHealth(health - amount);
        return true;
    }

    /**
     * Always moves to the exact point and succeeds; Minecraft looks for ground below and can fail.
     */
    public boolean randomTeleport(double x, double y, double z, boolean particles) {
        setPos(x, y, z);
        return true;
    }

    public boolean isEffectiveAi() { return !level().isClientSide(); }
    /**
     * Only compares levels here; Minecraft traces a ray through blocks.
     */
    public boolean hasLineOfSight(Entity target) { return target.level() == level(); }
    protected boolean isImmobile() { return !isAlive(); }

    /** Moves by its motion unless immobile. */
    @Override
    public void tick() {
        super.tick();
        if (!isImmobile()) { setPos(getX() + getDeltaMovement().x, getY() + getDeltaMovement().y, getZ() + getDeltaMovement().z); }
    }

    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
}
