// Stand-in of FML's Loader (Forge 1.7.10): does the host's part of starting one mod, then lists what it registered.
package cpw.mods.fml.common;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * Real FML finds mods by scanning the classpath and the mods folder, and it prints no list of
 * registrations. This stub starts only the class named in its first argument, takes the side from
 * its second, and prints the list that the tests read.
 */
public final class Loader {
    /** The id of the mod being loaded; registry names take it in front. */
    public static String modId;
    public static Side side;

    private Loader() {}

    /** Arguments: the @Mod class and the side, server or client. */
    public static void main(String[] args) throws Exception {
        // log4j-api alone logs through its SimpleLogger, which must let the mod's warnings through.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("org.apache.logging.log4j.simplelog.level", "WARN");
        Class<?> modClass = Class.forName(args[0]);
        side = Side.valueOf(args[1].toUpperCase(Locale.ROOT));
        modId = modClass.getAnnotation(Mod.class).modid();
        StatCollector.load(modId);

        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(mod, mod);
            } else if (proxy != null) {
                field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        // FML posts more lifecycle events than these three, such as construction and server start.
        // This stub posts only preInit, init and postInit.
        Object[] phases = {new FMLPreInitializationEvent(modId), new FMLInitializationEvent(), new FMLPostInitializationEvent()};
        for (Object event : phases) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
        if (side == Side.CLIENT) {
            stitchTextures();
        }
        report();
    }

    private static void stitchTextures() {
        TextureMap blocks = new TextureMap(0, "textures/blocks");
        TextureMap items = new TextureMap(1, "textures/items");
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(blocks));
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(items));
        for (Block block : GameRegistry.blocks.values()) {
            block.func_149651_a(blocks);
        }
        for (Item item : GameRegistry.items.values()) {
            item.func_94581_a(items);
        }
    }

    private static void report() {
        System.out.println(modId + " started on the " + side.name().toLowerCase(Locale.ROOT) + " side");
        for (Map.Entry<String, Item> e : GameRegistry.items.entrySet()) {
            if (!(e.getValue() instanceof ItemBlock)) {
                System.out.println("item " + e.getKey() + " \"" + new ItemStack(e.getValue()).func_82833_r() + "\"");
            }
        }
        for (Map.Entry<String, Block> e : GameRegistry.blocks.entrySet()) {
            System.out.println("block " + e.getKey() + " \"" + e.getValue().func_149732_F() + "\""
                    + (GameRegistry.items.containsKey(e.getKey()) ? " with its item" : ""));
        }
        for (String id : TileEntity.field_145855_i.keySet()) {
            System.out.println("tile entity " + id);
        }
        System.out.println("recipes: " + CraftingManager.func_77594_a().func_77592_b().size());
        for (Fluid fluid : FluidRegistry.getRegisteredFluids().values()) {
            boolean own = modId.equals(FluidRegistry.owners.get(fluid.getName()));
            System.out.println("fluid " + fluid.getName() + (own ? ", the mod's own" : ", another mod's")
                    + (fluid.getStillIcon() == null ? "" : ", still icon " + fluid.getStillIcon().func_94215_i()));
        }
        for (Map.Entry<Object, IGuiHandler> e : NetworkRegistry.INSTANCE.guiHandlers.entrySet()) {
            System.out.println("gui handler " + e.getValue().getClass().getName() + " for "
                    + e.getKey().getClass().getAnnotation(Mod.class).modid());
        }
        for (Object listener : MinecraftForge.EVENT_BUS.registered) {
            System.out.println("event bus: " + listener.getClass().getName());
        }
        for (Map.Entry<Class<? extends TileEntity>, TileEntitySpecialRenderer> e : ClientRegistry.renderers.entrySet()) {
            System.out.println("renderer " + e.getValue().getClass().getName() + " for " + e.getKey().getName());
        }
    }
}
