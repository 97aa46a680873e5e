package com.evlanor.raisoulforge.network;

import com.evlanor.raisoulforge.client.gui.GuiSoulTransformer;
import com.evlanor.raisoulforge.inventory.ContainerSoulTransformer;
import com.evlanor.raisoulforge.tile.TileSoulTransformer;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * GUI id 0 is the Soul Transformer: its container on the server, its screen on the client. Any
 * other id, or no transformer at x, y, z, gives null.
 */
public class GuiHandler implements IGuiHandler
{
    public static final int GUI_SOUL_TRANSFORMER = 0;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        TileSoulTransformer tile = getTile(id, world, x, y, z);
        return tile == null ? null : new ContainerSoulTransformer(player.field_71071_by, tile);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        TileSoulTransformer tile = getTile(id, world, x, y, z);
        return tile == null ? null : new GuiSoulTransformer(player.field_71071_by, tile);
    }

    private static TileSoulTransformer getTile(int id, World world, int x, int y, int z)
    {
        TileEntity te = world.func_147438_o(x, y, z);
        return id == GUI_SOUL_TRANSFORMER && te instanceof TileSoulTransformer ? (TileSoulTransformer) te : null;
    }
}
