// Stand-in of Minecraft 1.7.10: one icon, filling the whole 0..1 range of its own texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
    private final String name;

    public TextureAtlasSprite(String name) {
        this.name = name;
    }

    @Override
    public float func_94209_e() {
        return 0.0F;
    }

    /** u in pixels, 0 to 16. */
    @Override
    public float func_94214_a(double u) {
        return (float) (u / 16.0D);
    }

    @Override
    public float func_94206_g() {
        return 0.0F;
    }

    @Override
    public float func_94207_b(double v) {
        return (float) (v / 16.0D);
    }

    @Override
    public String func_94215_i() {
        return name;
    }
}
