/*
 * Client-side setup. After the shared pre-init, it binds the special renderer for the soul
 * transformer tile. It registers a FluidIconHandler on the Forge event bus only when
 * ModFluids.ownsFluid is set.
 */
package com.evlanor.raisoulforge.proxy;

import com.evlanor.raisoulforge.ModFluids;
import com.evlanor.raisoulforge.client.handler.FluidIconHandler;
import com.evlanor.raisoulforge.client.render.RenderSoulTransformer;
import com.evlanor.raisoulforge.tile.TileSoulTransformer;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit() {
        super.preInit();
        ClientRegistry.bindTileEntitySpecialRenderer(TileSoulTransformer.class, new RenderSoulTransformer());
        if (ModFluids.ownsFluid) {
            // Only needed when this mod registered the fluid itself.
            MinecraftForge.EVENT_BUS.register(new FluidIconHandler());
        }
    }
}
