// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    final float height;

    private EntityType(EntityFactory<T> factory, float height) {
        this.factory = factory;
        this.height = height;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public T create(Level level) { return factory.create(this, level); }

    /**
     * Ignores alignToGround and offsetY here; Minecraft uses them to shift the spawn height.
     */
    public T spawn(ServerLevel level, Consumer<T> consumer, BlockPos pos, EntitySpawnReason reason, boolean alignToGround, boolean offsetY) {
        T entity = create(level);
        entity.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        if (entity instanceof Mob mob) { mob.finalizeSpawn(level, new DifficultyInstance(), reason, null); }
        consumer.accept(entity);
        level.addFreshEntity(entity);
        return entity;
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        /**
         * Keeps only the height; the width, and the eye height and other settings below, are
         * ignored, unlike Minecraft.
         */
        public Builder<T> sized(float width, float height) {
            this.height = height;
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) { return this; }
        public Builder<T> spawnDimensionsScale(float scale) { return this; }
        public Builder<T> clientTrackingRange(int range) { return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, height); }
    }
}
