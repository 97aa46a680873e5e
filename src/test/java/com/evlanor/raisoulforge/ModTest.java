package com.evlanor.raisoulforge;

import com.evlanor.raisoulforge.tile.TileSoulTransformer;
import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Loader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Base of the tests: starts the mod once per JVM through the loader, on the client side. */
public abstract class ModTest
{
    /** What the start printed. */
    public static final String START = out(() -> Loader.main(new String[] {RaiSoulForge.class.getName(), "client"}));

    public interface Action
    {
        void run() throws Exception;
    }

    /** Runs the action and returns what it printed. */
    public static String out(Action action)
    {
        PrintStream console = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            System.setOut(console);
        }
        console.print(buffer);
        return buffer.toString();
    }

    public static EntityPlayer player(World world)
    {
        return new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Steve"));
    }

    /** A Soul Transformer placed at 0, 64, 0. */
    public static TileSoulTransformer place(World world)
    {
        world.func_147449_b(0, 64, 0, ModBlocks.soulTransformer);
        return (TileSoulTransformer) world.func_147438_o(0, 64, 0);
    }

    public static void tick(World world, int ticks)
    {
        for (int i = 0; i < ticks; i++) {
            world.func_72939_s();
        }
    }
}
