/*
 * Draws the endoplasm's outer shell as a separate translucent model over the inner body, using the
 * same texture as the renderer. It bakes its own EndoplasmModel from the outer layer location and
 * submits it in order 1, after the default order, so the shell blends over what is drawn beneath
 * it.
 */
package dev.jalretor.endoplasm.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;

@Environment(EnvType.CLIENT)
public class EndoplasmOuterLayer extends RenderLayer<EndoplasmRenderState, EndoplasmModel> {
    private final EndoplasmModel model;

    public EndoplasmOuterLayer(final RenderLayerParent<EndoplasmRenderState, EndoplasmModel> renderer, final EntityModelSet modelSet) {
        super(renderer);

        this.model = new EndoplasmModel(modelSet.bakeLayer(EndoplasmClient.ENDOPLASM_OUTER_LAYER));
    }

    @Override
    public void submit(
        final PoseStack poseStack,
        final SubmitNodeCollector submitNodeCollector,
        final int light,
        final EndoplasmRenderState state,
        final float yRot,
        final float xRot
    ) {
        // Invisible endoplasms get no shell at all.
        if (state.isInvisible) return;

        // The second argument is the white flash amount; 0 leaves only the hurt tint taken from
        // the state.
        final int overlay = LivingEntityRenderer.getOverlayCoords(state, 0);
        submitNodeCollector.order(1).submitModel(
            this.model,
            state,
            poseStack,
            RenderTypes.entityTranslucent(EndoplasmRenderer.TEXTURE),
            light,
            overlay,
            state.outlineColor,
            null
        );
    }
}
