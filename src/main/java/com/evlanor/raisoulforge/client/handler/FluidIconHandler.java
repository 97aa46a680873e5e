package com.evlanor.raisoulforge.client.handler;

import com.evlanor.raisoulforge.ModFluids;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.IIcon;
import net.minecraftforge.client.event.TextureStitchEvent;

/**
 * Registers the still and flowing XP Juice icons on the block texture map
 * and assigns them to the fluid.
 */
@SideOnly(Side.CLIENT)
public class FluidIconHandler
{
    @SubscribeEvent
    public void onTextureStitch(TextureStitchEvent.Pre event)
    {
        // Only the block atlas (texture type 0) gets the fluid icons; every other stitch returns
        // early.
        if (event.map.func_130086_a() != 0) return;
        // If the fluid was never created, no icons are registered or assigned.
        if (ModFluids.xpJuice == null) return;

        IIcon still = event.map.func_94245_a("raisoulforge:xpjuice_still");
        IIcon flowing = event.map.func_94245_a("raisoulforge:xpjuice_flow");
        ModFluids.xpJuice.setIcons(still, flowing);
    }
}
