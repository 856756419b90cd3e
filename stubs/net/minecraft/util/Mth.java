// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI;
    public static final float HALF_PI = PI / 2.0F;

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
}
