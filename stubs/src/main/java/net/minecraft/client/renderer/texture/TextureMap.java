// Stand-in of Minecraft 1.7.10: the block (type 0) or item (type 1) texture atlas.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

    private final int type;
    private final String basePath;
    private final Map<String, TextureAtlasSprite> field_110574_e = new HashMap<String, TextureAtlasSprite>();

    public TextureMap(int type, String basePath) {
        this.type = type;
        this.basePath = basePath;
    }

    public int func_130086_a() {
        return type;
    }

    /** "domain:name" stands for assets/domain/&lt;basePath&gt;/name.png; a missing file is warned of. */
    @Override
    public IIcon func_94245_a(String name) {
        TextureAtlasSprite sprite = field_110574_e.get(name);
        if (sprite == null) {
            int colon = name.indexOf(':');
            String domain = colon < 0 ? "minecraft" : name.substring(0, colon);
            // The file is checked at once and only warned of; the real atlas loads its sprites
            // later, when it is stitched.
            TextureManager.check(new ResourceLocation(domain, basePath + "/" + name.substring(colon + 1) + ".png"));
            sprite = new TextureAtlasSprite(name);
            field_110574_e.put(name, sprite);
        }
        return sprite;
    }
}
