/*
 * Inner body model that hides its cube, eyes and mouth while the render state holds a warp block,
 * so the held block is drawn in their place.
 */
package dev.jalretor.endoplasm.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.geom.ModelPart;

@Environment(EnvType.CLIENT)
public class EndoplasmInnerModel extends EndoplasmModel {
    private final ModelPart cube;
    private final ModelPart rightEye;
    private final ModelPart leftEye;
    private final ModelPart mouth;

    public EndoplasmInnerModel(final ModelPart root) {
        super(root);

        this.cube = root.getChild("cube");
        this.rightEye = root.getChild("right_eye");
        this.leftEye = root.getChild("left_eye");
        this.mouth = root.getChild("mouth");
    }

    @Override
    public void setupAnim(final EndoplasmRenderState state) {
        super.setupAnim(state);

        // Visibility is set both ways on every call because one model instance draws every
        // endoplasm, and hidden parts would otherwise stay hidden for the next one.
        final boolean show = state.warpBlock == null;
        this.cube.visible = show;
        this.rightEye.visible = show;
        this.leftEye.visible = show;
        this.mouth.visible = show;
    }
}
