// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> layer = ModelLayerRegistry.get(location);
        if (layer == null) { throw new IllegalArgumentException("No model for layer " + location); }
        return layer.get().bakeRoot();
    }
}
