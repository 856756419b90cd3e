// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Slime extends Mob {
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.defineId(Slime.class, EntityDataSerializers.INT);

    public float squish;
    public float oSquish;

    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ID_SIZE, 1);
    }

    /**
     * Only stores the size here; Minecraft also clamps it, rescales health, speed, damage and xp
     * reward, and heals when fullHeal is set.
     */
    public void setSize(int size, boolean fullHeal) { entityData.set(ID_SIZE, size); }
    public int getSize() { return entityData.get(ID_SIZE); }
    public boolean isTiny() { return getSize() <= 1; }

    protected float getAttackDamage() { return (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue(); }
    protected boolean isDealsDamage() { return !isTiny() && isEffectiveAi(); }

    /**
     * Empty here; Minecraft hurts a target that is alive, in reach and in sight.
     */
    protected void dealDamage(LivingEntity target) { }

    /** The host's route for a player touching this slime. */
    public void playerTouch(Player player) {
        if (isDealsDamage()) { dealDamage(player); }
    }

    protected ParticleOptions getParticleType() { return null; }
    protected SoundEvent getJumpSound() { return null; }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Size", getSize());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setSize(input.getIntOr("Size", 1), false);
    }
}
