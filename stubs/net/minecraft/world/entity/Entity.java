// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final Random random;
    protected final SynchedEntityData entityData;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0.0, 0.0, 0.0);
    private boolean removed;
    private boolean invisible;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = new Random(level.getRandom().nextLong());
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public Level level() { return level; }
    public Random getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getY(double fraction) { return y + type.height * fraction; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double distanceToSqr(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    /**
     * Empty here; Minecraft's runs the base tick, such as fire, water and portal handling.
     */
    public void tick() { }
    public boolean isAlive() { return !removed; }

    public void discard() {
        removed = true;
        level.getEntities().remove(this);
    }

    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    /**
     * Always false here; Minecraft reports whether the entity has a vehicle.
     */
    public boolean isPassenger() { return false; }

    public void stopRiding() { }
    /**
     * Always uses NEUTRAL here; Minecraft uses the entity's own sound source and plays nothing
     * when the entity is silent.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch); }
    public DamageSources damageSources() { return new DamageSources(); }

    /** The host's save and load. */
    public void save(ValueOutput output) { addAdditionalSaveData(output); }

    public void load(ValueInput input) { readAdditionalSaveData(input); }

    protected void addAdditionalSaveData(ValueOutput output) { }

    protected void readAdditionalSaveData(ValueInput input) { }
}
