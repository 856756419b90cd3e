// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;

public interface EntityRendererProvider<T extends Mob> {
    MobRenderer<T, ?, ?> create(Context context);

    /**
     * Here Context builds its own model set; in Minecraft the game passes one in.
     */
    class Context {
        private final EntityModelSet modelSet = new EntityModelSet();

        public ModelPart bakeLayer(ModelLayerLocation location) { return modelSet.bakeLayer(location); }
        public EntityModelSet getModelSet() { return modelSet; }
    }
}
