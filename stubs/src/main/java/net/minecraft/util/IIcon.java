// Stand-in of Minecraft 1.7.10: a texture's place on its atlas.
package net.minecraft.util;

public interface IIcon {
    float func_94209_e();

    float func_94214_a(double u);

    float func_94206_g();

    float func_94207_b(double v);

    String func_94215_i();
}
