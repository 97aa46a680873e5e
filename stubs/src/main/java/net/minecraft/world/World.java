// Stand-in of Minecraft 1.7.10: blocks, metadata, tile entities and entities by position; with field_72995_K set it is the client's world.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    /** Spawned entities. */
    public final List field_72996_f = new ArrayList();
    public final List field_147482_g = new ArrayList();
    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final Map<List<Integer>, Integer> metas = new HashMap<List<Integer>, Integer>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<List<Integer>, TileEntity>();

    public World(boolean remote) {
        field_72995_K = remote;
    }

    private static List<Integer> pos(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    /** Sets a block; one that provides a tile entity gets a new one. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        func_147475_p(x, y, z);
        blocks.put(pos(x, y, z), block);
        metas.put(pos(x, y, z), meta);
        if (block instanceof ITileEntityProvider) {
            func_147455_a(x, y, z, ((ITileEntityProvider) block).func_149915_a(this, meta));
        }
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public Block func_147439_a(int x, int y, int z) {
        // An empty position gives null here; Minecraft gives the air block, never null.
        return blocks.get(pos(x, y, z));
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metas.get(pos(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        metas.put(pos(x, y, z), meta);
        return true;
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(pos(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        func_147475_p(x, y, z);
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tiles.put(pos(x, y, z), tile);
        field_147482_g.add(tile);
    }

    public void func_147475_p(int x, int y, int z) {
        field_147482_g.remove(tiles.remove(pos(x, y, z)));
    }

    /** Breaks a block: its breakBlock, then the tile goes, then its drop is spawned when asked. */
    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        Block block = func_147439_a(x, y, z);
        if (block == null) {
            return false;
        }
        int meta = func_72805_g(x, y, z);
        block.func_149749_a(this, x, y, z, block, meta);
        func_147475_p(x, y, z);
        blocks.remove(pos(x, y, z));
        metas.remove(pos(x, y, z));
        // Minecraft drops through the block's own drop rules and plays the break effect; this stub
        // spawns one stack of the block's item with its dropped damage.
        Item item = Item.func_150898_a(block);
        if (drop && item != null) {
            func_72838_d(new EntityItem(this, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(item, 1, block.func_149692_a(meta))));
        }
        return true;
    }

    /** One tick of every tile entity. */
    public void func_72939_s() {
        for (Object tile : new ArrayList(field_147482_g)) {
            ((TileEntity) tile).func_145845_h();
        }
    }

    public void func_147471_g(int x, int y, int z) {}

    /** True when one of the six neighbours is a redstone block. */
    public boolean func_72864_z(int x, int y, int z) {
        int[] d = {1, 0, 0, -1, 0, 0, 0, 1, 0, 0, -1, 0, 0, 0, 1, 0, 0, -1};
        for (int i = 0; i < d.length; i += 3) {
            // Minecraft counts any power a neighbour gives; here only redstone blocks count.
            if (func_147439_a(x + d[i], y + d[i + 1], z + d[i + 2]) == Blocks.field_150451_bX) {
                return true;
            }
        }
        return false;
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        return true;
    }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
        // Particles and sounds only print a line here; Minecraft hands them to the world's
        // listeners.
        System.out.println("[particle] " + name);
    }

    public void func_72956_a(Entity entity, String name, float volume, float pitch) {
        System.out.println("[sound] " + name);
    }
}
