// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

/**
 * Holds rotation only; Minecraft's PartPose also carries offsets.
 */
public record PartPose(float xRot, float yRot, float zRot) {
    public static final PartPose ZERO = new PartPose(0.0F, 0.0F, 0.0F);

    public static PartPose rotation(float xRot, float yRot, float zRot) { return new PartPose(xRot, yRot, zRot); }
}
