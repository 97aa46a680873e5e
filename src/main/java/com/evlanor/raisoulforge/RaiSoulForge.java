/*
 * Mod entry point that Forge calls in three lifecycle phases. Pre-init reads the config and then
 * registers the fluid, items and blocks in that order. Init adds the recipes, the GUI handler and
 * the drop-capture listener. Post-init only passes the call to the proxy. Recipes wait until init
 * because they read item and block fields that are filled during pre-init.
 */
package com.evlanor.raisoulforge;

import com.evlanor.raisoulforge.handler.DropCaptureHandler;
import com.evlanor.raisoulforge.network.GuiHandler;
import com.evlanor.raisoulforge.proxy.CommonProxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.Logger;

/**
 * Entry point. Each lifecycle phase delegates to the {@code Mod*} setup classes and the proxy.
 */
@Mod(modid = RaiSoulForge.MODID, name = RaiSoulForge.NAME, version = RaiSoulForge.VERSION, acceptedMinecraftVersions = "[1.7.10]")
public class RaiSoulForge
{
    public static final String MODID = "raisoulforge";
    public static final String NAME = "RaiSoulForge";
    /**
     * The version is taken from Tags, so it is changed there.
     */
    public static final String VERSION = Tags.VERSION;

    @Mod.Instance(MODID)
    public static RaiSoulForge instance;

    /**
     * Forge fills this field with the client proxy on a client and the common proxy on a dedicated
     * server.
     */
    @SidedProxy(clientSide = "com.evlanor.raisoulforge.proxy.ClientProxy", serverSide = "com.evlanor.raisoulforge.proxy.CommonProxy")
    public static CommonProxy proxy;

    public static Logger log;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        log = event.getModLog();
        ModConfig.load(event.getSuggestedConfigurationFile());
        ModFluids.register();
        // Items are registered before blocks; the recipes registered later read the fields of
        // both.
        ModItems.register();
        ModBlocks.register();
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        ModRecipes.register();
        // The handler is bound to the instance that Forge injects into the annotated field above.
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiHandler());
        MinecraftForge.EVENT_BUS.register(new DropCaptureHandler());
        proxy.init();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        proxy.postInit();
    }
}
