// Stand-in of FML (Forge 1.7.10): binds tile entity renderers on the client.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public final class ClientRegistry {
    /** Tile entity class to its renderer. */
    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> renderers =
            new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();

    private ClientRegistry() {}

    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tile, TileEntitySpecialRenderer renderer) {
        renderers.put(tile, renderer);
    }
}
