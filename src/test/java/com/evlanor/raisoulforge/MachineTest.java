/*
 * Runs the Soul Transformer tile on a server world tick by tick: a filled cage in slot 0 yields
 * drops into output slots 4 to 15 and xp juice into the tank once per cycle. Upgrades in slots 1
 * to 3 change the cycle length, the looting and whether boss souls run. Other tests cover a full
 * output, redstone control, sided item and fluid access, NBT save and load, and the description
 * packet. Some tests assign ModConfig fields, so the config file is reloaded after each one.
 */
package com.evlanor.raisoulforge;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanor.raisoulforge.handler.DropCaptureHandler;
import com.evlanor.raisoulforge.tile.TileSoulTransformer;
import com.evlanor.raisoulforge.util.SoulCageData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MachineTest extends ModTest
{
    /**
     * The side passed to the tile's fluid methods in automation.
     */
    static final ForgeDirection SIDE = ForgeDirection.UP;

    World world = new WorldServer();
    TileSoulTransformer tile = place(world);

    @AfterEach
    void resetConfig()
    {
        ModConfig.load(new File("config/raisoulforge.cfg"));
    }

    static ItemStack cage(EntityLivingBase mob)
    {
        return SoulCageData.createFilledCage(new ItemStack(ModItems.soulCage), mob);
    }

    /** How many of the item the output slots hold. */
    int output(Item item)
    {
        // Adds up the counts of the item across output slots 4 to 15.
        int count = 0;
        for (int slot = 4; slot < 16; slot++) {
            ItemStack stack = tile.func_70301_a(slot);
            count += stack != null && stack.func_77973_b() == item ? stack.field_77994_a : 0;
        }
        return count;
    }

    @Test
    void harvestingAZombieCage()
    {
        // A fixed seed keeps the drop count repeatable.
        world.field_73012_v.setSeed(3);
        tile.func_70299_a(0, cage(new EntityZombie(world)));
        // The default cycle is 200 ticks, so after 199 the tank is empty; the 200th tick gives 100
        // mB and 2 of Items.field_151078_bh into the outputs, with nothing spilled into the world.
        tick(world, 199);
        assertNull(tile.getTank().getFluid());
        tick(world, 1);
        assertEquals(2, output(Items.field_151078_bh));
        assertTrue(world.field_72996_f.isEmpty());
        assertSame(ModFluids.xpJuice, tile.getTank().getFluid().getFluid());
        assertEquals(100, tile.getTank().getFluidAmount());

        List<ItemStack> sink = new ArrayList<ItemStack>();
        // A capture begun for one zombie must not take another entity's drops: the Wither's drop
        // lands in the world and the sink stays empty.
        DropCaptureHandler.begin(new EntityZombie(world), sink);
        new EntityWither(world).func_70097_a(DamageSource.func_76365_a(player(world)), 1000.0F);
        DropCaptureHandler.end();
        assertTrue(sink.isEmpty());
        assertSame(Items.field_151156_bN, ((EntityItem) world.field_72996_f.get(0)).func_92059_d().func_77973_b());
    }

    @Test
    void speedFortuneAndBossUpgrades()
    {
        tile.func_70299_a(0, cage(new EntityZombie(world)));
        tile.func_70299_a(1, new ItemStack(ModItems.upgradeSpeed, 1, 4));
        // Speed meta 4 is tier 5, a 20-tick cycle, so 19 ticks give no juice yet.
        tick(world, 19);
        assertNull(tile.getTank().getFluid());
        tick(world, 50 * 20 - 19);
        int plain = output(Items.field_151078_bh);
        tile.getContentsForDrop();
        tile.func_70299_a(0, cage(new EntityZombie(world)));
        tile.func_70299_a(1, new ItemStack(ModItems.upgradeSpeed, 1, 4));
        tile.func_70299_a(2, new ItemStack(ModItems.upgradeFortune, 1, 4));
        // The same 1000 ticks (50 cycles) with Fortune meta 4 added must give more than twice the
        // plain count.
        tick(world, 50 * 20);
        assertTrue(output(Items.field_151078_bh) > 2 * plain, plain + " without Fortune");

        tile.func_70299_a(0, cage(new EntityWither(world)));
        tile.func_70299_a(2, null);
        // A Wither cage without a Boss upgrade does not run, and 40 ticks produce nothing.
        tick(world, 40);
        assertFalse(tile.isRunning());
        assertEquals(0, output(Items.field_151156_bN));
        tile.func_70299_a(2, new ItemStack(ModItems.upgradeBoss));
        tile.getTank().drain(16000, true);
        // With a Boss upgrade and the tank drained, one 20-tick cycle gives one
        // Items.field_151156_bN and 1000 mB.
        tick(world, 20);
        assertEquals(1, output(Items.field_151156_bN));
        assertEquals(50 * 20, tile.getTank().getFluidAmount());
    }

    @Test
    void aFullOutputStopsTheMachineAndTheTankStopsAtItsCapacity()
    {
        tile.func_70299_a(0, cage(new EntityWither(world)));
        tile.func_70299_a(1, new ItemStack(ModItems.upgradeSpeed, 1, 4));
        tile.func_70299_a(2, new ItemStack(ModItems.upgradeBoss));
        for (int slot = 4; slot < 16; slot++) {
            tile.func_70299_a(slot, new ItemStack(Items.field_151042_j, 64, 0));
        }
        // All outputs full, the first cycle at tick 20 has nowhere to put its drop: output is
        // flagged blocked, the machine stops and progress resets to 0.
        tick(world, 21);
        assertTrue(tile.isOutputBlocked());
        assertFalse(tile.isRunning());
        assertEquals(0, tile.getProgress());
        tile.func_70298_a(4, 64);
        // After slot 4 is emptied, 320 ticks (16 cycles) yield 17 of the item, one more than the
        // cycles run; 17 cycles of 1000 mB would exceed the tank, which stops at 16000.
        tick(world, 16 * 20);
        assertTrue(tile.isRunning());
        assertEquals(17, output(Items.field_151156_bN));
        assertEquals(16000, tile.getTank().getFluidAmount());
    }

    @Test
    void redstoneSwitchesItOffWhenConfigured()
    {
        tile.func_70299_a(0, cage(new EntityZombie(world)));
        // The block placed beside the machine does not stop it by default; once redstoneDisables
        // is set, the next tick does.
        world.func_147449_b(1, 64, 0, Blocks.field_150451_bX);
        tick(world, 1);
        assertTrue(tile.isRunning());
        ModConfig.redstoneDisables = true;
        tick(world, 1);
        assertFalse(tile.isRunning());
    }

    @Test
    void automation()
    {
        // From side 1 the accessible slots are the cage slot 0 and outputs 4 to 15; upgrade slots
        // 1 to 3 are not listed.
        assertArrayEquals(new int[] {0, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, tile.func_94128_d(1));
        ItemStack filled = cage(new EntityZombie(world));
        // Only a filled cage goes into slot 0, nothing goes into output 4, and only output slots
        // can be extracted.
        assertTrue(tile.func_102007_a(0, filled, 1));
        assertFalse(tile.func_102007_a(0, new ItemStack(ModItems.soulCage), 1) || tile.func_102007_a(4, filled, 1));
        assertTrue(tile.func_102008_b(4, null, 0));
        assertFalse(tile.func_102008_b(0, null, 0));

        // Fluid offered from outside is refused (0 filled), but draining works by amount or by
        // matching fluid; water gives null, and 500 - 200 - 100 leaves 200.
        assertEquals(0, tile.fill(SIDE, new FluidStack(ModFluids.xpJuice, 500), true));
        tile.getTank().fill(new FluidStack(ModFluids.xpJuice, 500), true);
        assertEquals(200, tile.drain(SIDE, 200, true).amount);
        assertEquals(100, tile.drain(SIDE, new FluidStack(ModFluids.xpJuice, 100), true).amount);
        assertNull(tile.drain(SIDE, new FluidStack(new Fluid("water"), 100), true));
        assertEquals(200, tile.getTank().getFluidAmount());
    }

    static NBTTagCompound write(TileSoulTransformer tile)
    {
        // Writes the tile into a new tag.
        NBTTagCompound tag = new NBTTagCompound();
        tile.func_145841_b(tag);
        return tag;
    }

    @Test
    void savingAndTheDescriptionPacket()
    {
        ItemStack zombie = cage(new EntityZombie(world));
        tile.func_70299_a(0, cage(new EntityWither(world)));
        tile.func_70299_a(2, new ItemStack(ModItems.upgradeBoss));
        for (int slot = 4; slot < 16; slot++) {
            tile.func_70299_a(slot, new ItemStack(Items.field_151042_j, 64, 0));
        }
        // 200 ticks against full outputs leave the machine blocked with the Wither's 1000 mB in
        // the tank.
        tick(world, 200);
        tile.func_70299_a(0, zombie);
        tile.func_70299_a(4, null);
        tile.setProgress(7);
        tile.setRunning(true);
        NBTTagCompound saved = write(tile);
        TileSoulTransformer loaded = new TileSoulTransformer();
        loaded.func_145839_a(saved);
        // Loading the saved tag and saving again gives an equal tag, with flags, progress 7, tank
        // and cage all kept.
        assertEquals(saved, write(loaded));
        assertTrue(loaded.isOutputBlocked() && loaded.isRunning() && loaded.getProgress() == 7);
        assertEquals(1000, loaded.getTank().getFluidAmount());
        assertTrue(ItemStack.func_77989_b(zombie, loaded.func_70301_a(0)));

        TileSoulTransformer client = place(new World(true));
        // The description packet carries the running flag and the cage in slot 0 to the client
        // tile.
        client.onDataPacket(null, (S35PacketUpdateTileEntity) tile.func_145844_m());
        assertTrue(client.isRunning());
        assertTrue(ItemStack.func_77989_b(zombie, client.func_70301_a(0)));
    }
}
