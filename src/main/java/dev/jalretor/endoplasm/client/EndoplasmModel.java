/*
 * Builds the two layer definitions that become the model's parts. Every part uses a zero pose, so
 * the box corners alone place it. The parts are named cube, right_eye, left_eye and mouth, which
 * is how callers look them up after baking.
 */
package dev.jalretor.endoplasm.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The endoplasm's slime-shaped model: an inner body with eyes and a mouth inside a translucent
 * outer cube, both on the one 64x32 entity texture.
 */
@Environment(EnvType.CLIENT)
public class EndoplasmModel extends EntityModel<EndoplasmRenderState> {
    public EndoplasmModel(final ModelPart root) {
        super(root);
    }

    public static LayerDefinition createInnerBodyLayer() {
        final MeshDefinition mesh = new MeshDefinition();
        final PartDefinition root = mesh.getRoot();
        // The inner cube spans -3 to 3 on x and z and 17 to 23 on y, so it sits one unit inside
        // the outer cube's -4..4 and 16..24 on every side.
        root.addOrReplaceChild("cube", CubeListBuilder.create().texOffs(0, 16)
            .addBox(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.ZERO);
        // Both eyes start at z -3.5, half a unit in front of the inner cube's face at -3. They
        // mirror each other about x 0 (-3.25..-1.25 and 1.25..3.25).
        root.addOrReplaceChild("right_eye", CubeListBuilder.create().texOffs(32, 0)
            .addBox(-3.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F), PartPose.ZERO);
        root.addOrReplaceChild("left_eye", CubeListBuilder.create().texOffs(32, 4)
            .addBox(1.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F), PartPose.ZERO);
        // A one-unit mouth just right of centre, at y 21 to 22, below the eyes' 18 to 20.
        root.addOrReplaceChild("mouth", CubeListBuilder.create().texOffs(32, 8)
            .addBox(0.0F, 21.0F, -3.5F, 1.0F, 1.0F, 1.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }

    public static LayerDefinition createOuterBodyLayer() {
        final MeshDefinition mesh = new MeshDefinition();
        // An eight-unit cube whose base is at y 24, textured from the top-left corner.
        mesh.getRoot().addOrReplaceChild("cube", CubeListBuilder.create().texOffs(0, 0)
            .addBox(-4.0F, 16.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
