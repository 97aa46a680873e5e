/*
 * Defines the soul transformer block, each placement of which creates a TileSoulTransformer. On
 * the server, a click with an empty registered fluid container tries to fill it from the tile's
 * tank; if that fails, the click opens the machine's GUI through GuiHandler. Placement stores a
 * facing of 2 to 5 in metadata from the placer's yaw, and the icon lookup later reads it to pick
 * the front face. On removal the tile's drop list is spilled as item entities before the
 * superclass finishes. Client display ticks show particles only while the tile reports it is
 * running.
 */
package com.evlanor.raisoulforge.block;

import com.evlanor.raisoulforge.CreativeTabRaiSoulForge;
import com.evlanor.raisoulforge.RaiSoulForge;
import com.evlanor.raisoulforge.network.GuiHandler;
import com.evlanor.raisoulforge.tile.TileSoulTransformer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BlockSoulTransformer extends BlockContainer {

    @SideOnly(Side.CLIENT) private IIcon iconTop;
    @SideOnly(Side.CLIENT) private IIcon iconBottom;
    @SideOnly(Side.CLIENT) private IIcon iconSide;
    @SideOnly(Side.CLIENT) private IIcon iconFront;

    public BlockSoulTransformer() {
        super(Material.field_151573_f);
        func_149663_c("raisoulforge.soul_transformer");
        func_149711_c(3.5F);
        func_149752_b(12.0F);
        func_149672_a(Block.field_149780_i);
        setHarvestLevel("pickaxe", 1);
        func_149647_a(CreativeTabRaiSoulForge.INSTANCE);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileSoulTransformer();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
                                    float hitX, float hitY, float hitZ) {
        // The client reports the click as handled without touching the tile or the held item.
        if (world.field_72995_K) {
            return true;
        }
        TileEntity te = world.func_147438_o(x, y, z);
        // Without a TileSoulTransformer the click is reported as unhandled.
        if (!(te instanceof TileSoulTransformer)) {
            return false;
        }
        TileSoulTransformer tile = (TileSoulTransformer) te;
        ItemStack held = player.func_71045_bC();
        // Only an empty registered container can be filled; if filling fails, the click falls
        // through and the GUI opens instead.
        if (held != null && FluidContainerRegistry.isEmptyContainer(held)
                && drainIntoContainer(tile, player, held)) {
            return true;
        }
        player.openGui(RaiSoulForge.instance, GuiHandler.GUI_SOUL_TRANSFORMER, world, x, y, z);
        return true;
    }

    /**
     * Fills one container from the tank and reports whether anything moved; on false, neither the
     * tank nor the player's inventory has changed, so the caller can fall back to the GUI. The
     * registry builds the filled item from the tank contents, and the amount read back from that
     * item is exactly what gets drained. For example, if the registry fills a 1000 mB container
     * from 3000 mB, 1000 is drained and 2000 stays.
     */
    private static boolean drainIntoContainer(TileSoulTransformer tile, EntityPlayer player, ItemStack container) {
        FluidStack available = tile.getTank().getFluid();
        if (available == null || available.amount <= 0) {
            return false;
        }
        ItemStack filled = FluidContainerRegistry.fillFluidContainer(available, container);
        if (filled == null) {
            return false;
        }
        FluidStack moved = FluidContainerRegistry.getFluidForFilledItem(filled);
        // Refuses an item that claims more fluid than the tank holds, so the drain never asks for
        // more than is present.
        if (moved == null || moved.amount > available.amount) {
            return false;
        }
        tile.getTank().drain(moved.amount, true);
        tile.func_70296_d();
        // In creative mode, the held container is kept and no filled item is handed out.
        if (!player.field_71075_bZ.field_75098_d) {
            container.field_77994_a--;
            // The last container is replaced by the filled one; otherwise the filled item goes into
            // the inventory, or is dropped at the player when the inventory is full.
            if (container.field_77994_a <= 0) {
                player.func_70062_b(0, filled);
            } else if (!player.field_71071_by.func_70441_a(filled)) {
                player.func_70099_a(filled, 0.5F);
            }
        }
        player.field_71069_bz.func_75142_b();
        return true;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // The yaw is scaled to quarter turns and rounded to the nearest one, and & 3 folds
        // negatives into 0 to 3. A yaw of 90 gives floor(1.5) = 1 and meta 5. A yaw of -90 gives
        // floor(-0.5) = -1, and -1 & 3 = 3, so meta 4.
        int rotation = MathHelper.func_76128_c((placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        int meta;
        switch (rotation) {
            case 0:
                meta = 2;
                break;
            case 1:
                meta = 5;
                break;
            case 2:
                meta = 3;
                break;
            default:
                meta = 4;
        }
        // Only metas 2 to 5 are ever written here, which is the range the icon lookup accepts as a
        // facing.
        world.func_72921_c(x, y, z, meta, 2);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // The tile is read before the superclass call, because BlockContainer's removal takes the
        // tile away.
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof TileSoulTransformer) {
            Random rand = world.field_73012_v;
            List<ItemStack> contents = ((TileSoulTransformer) te).getContentsForDrop();
            for (ItemStack stack : contents) {
                if (stack != null && stack.field_77994_a > 0) {
                    // Each drop spawns at a random point in the middle 0.6 of the block on every
                    // axis (0.2 to 0.8), then gets a small Gaussian spread plus an upward push of
                    // about 0.2.
                    float ox = rand.nextFloat() * 0.6F + 0.2F;
                    float oy = rand.nextFloat() * 0.6F + 0.2F;
                    float oz = rand.nextFloat() * 0.6F + 0.2F;
                    EntityItem item = new EntityItem(world, x + ox, y + oy, z + oz, stack.func_77946_l());
                    item.field_70159_w = rand.nextGaussian() * 0.05D;
                    item.field_70181_x = rand.nextGaussian() * 0.05D + 0.2D;
                    item.field_70179_y = rand.nextGaussian() * 0.05D;
                    world.func_72838_d(item);
                }
            }
        }
        super.func_149749_a(world, x, y, z, block, meta);
    }

    @Override
    public int func_149692_a(int meta) {
        // The block drops as itself with damage 0, whichever way it faced.
        return 0;
    }

    @Override
    public boolean func_149740_M() {
        return true;
    }

    @Override
    public int func_149736_g(World world, int x, int y, int z, int side) {
        TileEntity te = world.func_147438_o(x, y, z);
        // Returns 0 when the tile is absent.
        if (!(te instanceof TileSoulTransformer)) {
            return 0;
        }
        return Container.func_94526_b((TileSoulTransformer) te);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        iconTop = register.func_94245_a("raisoulforge:soul_transformer_top");
        iconBottom = register.func_94245_a("raisoulforge:soul_transformer_bottom");
        iconSide = register.func_94245_a("raisoulforge:soul_transformer_side");
        iconFront = register.func_94245_a("raisoulforge:soul_transformer_front");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) {
        if (side == 0) {
            return iconBottom;
        }
        if (side == 1) {
            return iconTop;
        }
        // Meta outside 2 to 5, such as 0, falls back to 2, so one side still shows the front. With
        // meta 5, only side 5 gets the front icon, and sides 2 to 4 get the side icon.
        int facing = meta >= 2 && meta <= 5 ? meta : 2;
        return side == facing ? iconFront : iconSide;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149734_b(World world, int x, int y, int z, Random rand) {
        TileEntity te = world.func_147438_o(x, y, z);
        // Two particles per call spawn over a 0.6-wide square above the top face, up to 0.6 high.
        // They drift sideways by at most 0.1 each way and upward by up to 0.1.
        if (!(te instanceof TileSoulTransformer) || !((TileSoulTransformer) te).isRunning()) {
            return;
        }
        for (int i = 0; i < 2; i++) {
            world.func_72869_a("portal",
                    x + 0.2D + (rand.nextDouble() * 0.6D),
                    y + 1.0D + (rand.nextDouble() * 0.6D),
                    z + 0.2D + (rand.nextDouble() * 0.6D),
                    (rand.nextDouble() - 0.5D) * 0.2D,
                    rand.nextDouble() * 0.1D,
                    (rand.nextDouble() - 0.5D) * 0.2D);
        }
    }
}
