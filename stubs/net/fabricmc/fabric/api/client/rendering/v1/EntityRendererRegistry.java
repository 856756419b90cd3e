// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public final class EntityRendererRegistry {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <E extends Mob> void register(EntityType<? extends E> type, EntityRendererProvider<E> provider) { PROVIDERS.put(type, provider); }

    /**
     * Fabric API's registry has no lookup; an unregistered type gives null here.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Mob> EntityRendererProvider<E> get(EntityType<E> type) { return (EntityRendererProvider<E>) PROVIDERS.get(type); }
}
