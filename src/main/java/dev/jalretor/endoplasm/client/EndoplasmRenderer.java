/*
 * Renders the endoplasm: each frame it copies the interpolated squish, the size and the warp block
 * from the entity into an EndoplasmRenderState, then scales the inner body model by size and
 * squish. The warp layer and the outer shell layer draw after the body.
 */
package dev.jalretor.endoplasm.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalretor.endoplasm.EndoplasmEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

@Environment(EnvType.CLIENT)
public class EndoplasmRenderer extends MobRenderer<EndoplasmEntity, EndoplasmRenderState, EndoplasmModel> {
    public static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("endoplasm", "textures/entity/endoplasm.png");

    public EndoplasmRenderer(final EntityRendererProvider.Context context) {
        super(context, new EndoplasmInnerModel(context.bakeLayer(EndoplasmClient.ENDOPLASM_LAYER)), 0.25F);

        // Layers run in the order added: warp block first, then the shell.
        this.addLayer(new EndoplasmWarpLayer(this));
        this.addLayer(new EndoplasmOuterLayer(this, context.getModelSet()));
    }

    @Override
    protected float getShadowRadius(final EndoplasmRenderState state) {
        // The radius grows linearly with size: size 2 gives 0.5.
        return 0.25F * state.size;
    }

    @Override
    protected void scale(final EndoplasmRenderState state, final PoseStack poseStack) {
        // Fixes z-fighting with outer layer
        poseStack.scale(0.999F, 0.999F, 0.999F);
        poseStack.translate(0.0F, 0.001F, 0.0F);

        final float scale = state.size;
        // Larger sizes damp the squish. With size 2 and squish 1: strength 0.5, squash 1/1.5 ≈
        // 0.667, so x and z scale by 1.33 and y by 3; squish 0 gives a plain uniform scale.
        final float squishStrength = state.squish / (scale * 0.5F + 1.0F);
        final float squash = 1.0F / (squishStrength + 1.0F);
        poseStack.scale(squash * scale, 1.0F / squash * scale, squash * scale);
    }

    @Override
    public EndoplasmRenderState createRenderState() {
        return new EndoplasmRenderState();
    }

    @Override
    public void extractRenderState(final EndoplasmEntity endoplasm, final EndoplasmRenderState state, final float partialTicks) {
        super.extractRenderState(endoplasm, state, partialTicks);
        // Blended across the partial tick for smooth motion between ticks.
        state.squish = Mth.lerp(partialTicks, endoplasm.oSquish, endoplasm.squish);
        state.size = endoplasm.getSize();
        // Null when nothing is held, which keeps the inner body visible.
        state.warpBlock = endoplasm.getWarpBlock();
    }

    @Override
    public Identifier getTextureLocation(final EndoplasmRenderState state) {
        return EndoplasmRenderer.TEXTURE;
    }
}
