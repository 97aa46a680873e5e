// Stand-in of Minecraft 1.7.10: the item of a block, which places it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
        BLOCK_ITEMS.put(block, this);
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    /** A block's item is drawn with the block's icons. */
    @Override
    public void func_94581_a(IIconRegister register) {}

    /** Forge: sets the block, then lets it react to its placer. */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ, int meta) {
        if (!world.func_147465_d(x, y, z, field_150939_a, meta, 3)) {
            return false;
        }
        field_150939_a.func_149689_a(world, x, y, z, player, stack);
        return true;
    }
}
