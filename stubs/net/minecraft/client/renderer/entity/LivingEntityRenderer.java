// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
    implements RenderLayerParent<S, M> {
    private final M model;
    private final float shadowRadius;
    private final List<RenderLayer<S, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    /**
     * Always 0 here; Minecraft packs the hurt tint and the white-overlay amount into overlay
     * coordinates.
     */
    public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlay) { return 0; }
    public M getModel() { return model; }
    protected final void addLayer(RenderLayer<S, M> layer) { layers.add(layer); }

    public abstract S createRenderState();

    /**
     * Copies only invisibility here; Minecraft fills many more fields, such as position, rotation
     * and animation.
     */
    public void extractRenderState(T entity, S state, float partialTicks) { state.isInvisible = entity.isInvisible(); }

    public abstract Identifier getTextureLocation(S state);

    protected float getShadowRadius(S state) { return shadowRadius; }

    protected void scale(S state, PoseStack poseStack) { }

    /** The game's part for one entity: extract its state, pose the model, submit the body, then each layer. */
    public S render(T entity, PoseStack poseStack, SubmitNodeCollector collector, int light) {
        S state = createRenderState();
        extractRenderState(entity, state, 1.0F);
        state.shadowRadius = getShadowRadius(state);
        model.setupAnim(state);
        poseStack.pushPose();
        scale(state, poseStack);
        collector.submitModel(model, state, poseStack, RenderTypes.entityCutout(getTextureLocation(state)), light, 0, state.outlineColor, null);
        for (RenderLayer<S, M> layer : layers) { layer.submit(poseStack, collector, light, state, 0.0F, 0.0F); }
        poseStack.popPose();
        return state;
    }
}
