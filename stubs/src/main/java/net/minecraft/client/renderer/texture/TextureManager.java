// Stand-in of Minecraft 1.7.10: binds textures; here it only checks that they exist.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
        if (!location.equals(TextureMap.field_110575_b)) {
            check(location);
        }
    }

    /** Warns when assets/domain/path is not on the classpath. */
    static void check(ResourceLocation location) {
        String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if (TextureManager.class.getResource(path) == null) {
            System.out.println("[warning] missing texture " + path);
        }
    }
}
