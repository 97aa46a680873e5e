// Stand-in of Minecraft 1.7.10: the math helpers the mod calls.
package net.minecraft.util;

public final class MathHelper {
    private MathHelper() {}

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }
}
