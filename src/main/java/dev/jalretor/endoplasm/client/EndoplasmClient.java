/*
 * Registers the endoplasm's client rendering: two model layer locations that share one identifier
 * and differ only by layer name, each built from one of EndoplasmModel's body definitions, plus
 * the renderer factory for the entity type. EndoplasmRenderer and EndoplasmOuterLayer bake these
 * locations, so they depend on this registration.
 */
package dev.jalretor.endoplasm.client;

import dev.jalretor.endoplasm.EndoplasmMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public final class EndoplasmClient implements ClientModInitializer {
    /**
     * Inner body, baked by EndoplasmRenderer for EndoplasmInnerModel.
     */
    public static final ModelLayerLocation ENDOPLASM_LAYER =
        new ModelLayerLocation(Identifier.fromNamespaceAndPath("endoplasm", "endoplasm"), "main");

    public static final ModelLayerLocation ENDOPLASM_OUTER_LAYER =
        new ModelLayerLocation(Identifier.fromNamespaceAndPath("endoplasm", "endoplasm"), "outer");

    @Override
    public void onInitializeClient() {
        ModelLayerRegistry.registerModelLayer(ENDOPLASM_LAYER, EndoplasmModel::createInnerBodyLayer);
        ModelLayerRegistry.registerModelLayer(ENDOPLASM_OUTER_LAYER, EndoplasmModel::createOuterBodyLayer);
        EntityRendererRegistry.register(EndoplasmMod.ENDOPLASM, EndoplasmRenderer::new);
    }
}
