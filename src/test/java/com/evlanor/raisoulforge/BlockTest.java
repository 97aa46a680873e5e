/*
 * Exercises the Soul Transformer block and its screen against a server World holding one placed
 * machine and one player, both rebuilt for every test because JUnit creates a new instance per
 * test method. Server-side checks drive the block at 0, 64, 0 through rightClick and read the
 * player's slots, the tile and the open container. Client-side checks build a separate World(true)
 * with its own placed tile, copy the server tile's description packet into it, and open GUI id 0
 * through RaiSoulForge.instance. The client screen is then fed values from a server container's
 * listener.
 */
package com.evlanor.raisoulforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanor.raisoulforge.client.gui.GuiSoulTransformer;
import com.evlanor.raisoulforge.inventory.ContainerSoulTransformer;
import com.evlanor.raisoulforge.tile.TileSoulTransformer;
import com.evlanor.raisoulforge.util.SoulCageData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

class BlockTest extends ModTest
{
    /**
     * slots aliases the array inside player.field_71071_by, so writing to it changes what the
     * player holds; tile is the machine that rightClick targets at 0, 64, 0.
     */
    World world = new WorldServer();
    EntityPlayer player = player(world);
    ItemStack[] slots = player.field_71071_by.field_70462_a;
    TileSoulTransformer tile = place(world);

    /**
     * Builds a filled cage from a fresh single empty cage, for any test that needs a loaded
     * machine input.
     */
    static ItemStack cage(EntityLivingBase mob)
    {
        return SoulCageData.createFilledCage(new ItemStack(ModItems.soulCage), mob);
    }

    /**
     * Activates the block at the machine's position as the player, with side 1 and hit point 0.5,
     * 1.0, 0.5; what happens depends on what slots hold at that moment.
     */
    void rightClick()
    {
        ModBlocks.soulTransformer.func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 1.0F, 0.5F);
    }

    /**
     * Sets the player's yaw to 0, 90, 180 and 270 in turn and places at x = i; the stored metadata
     * must come out as 2, 5, 3, 4, so a yaw of 90 gives 5.
     */
    @Test
    void placingFacesThePlayer()
    {
        ItemBlock item = (ItemBlock) Item.func_150898_a(ModBlocks.soulTransformer);
        int[] metas = {2, 5, 3, 4};
        for (int i = 0; i < 4; i++) {
            player.field_70177_z = 90.0F * i;
            item.placeBlockAt(new ItemStack(ModBlocks.soulTransformer), player, world, i, 70, 0, 1, 0.5F, 1.0F, 0.5F, 0);
            assertEquals(metas[i], world.func_72805_g(i, 70, 0));
        }
    }

    @Test
    void rightClickOpensTheGui()
    {
        // On the server the click must leave a ContainerSoulTransformer open that is bound to this
        // very tile; on the client, id 0 must put a GuiSoulTransformer on screen, as GuiHandler
        // maps it.
        rightClick();
        assertSame(tile, ((ContainerSoulTransformer) player.field_71070_bA).getTile());
        World client = new World(true);
        place(client);
        player(client).openGui(RaiSoulForge.instance, 0, client, 0, 64, 0);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiSoulTransformer);
    }

    @Test
    void rightClickWithABucketFillsIt()
    {
        // Registers a fresh item as the 1000 mB xp juice form of Items.field_151133_ar, so the
        // block has a known filled container to hand out.
        Item filled = new Item();
        FluidContainerRegistry.registerFluidContainer(new FluidStack(ModFluids.xpJuice, 1000), new ItemStack(filled), new ItemStack(Items.field_151133_ar));
        tile.getTank().fill(new FluidStack(ModFluids.xpJuice, 1500), true);
        slots[0] = new ItemStack(Items.field_151133_ar);
        // Tank at 1500 mB with one container held: it is swapped for the filled item in place and
        // 1000 mB leaves, so 500 remain.
        rightClick();
        assertSame(filled, slots[0].func_77973_b());
        assertEquals(500, tile.getTank().getFluidAmount());

        tile.getTank().fill(new FluidStack(ModFluids.xpJuice, 1000), true);
        // Back to 1500 mB with a stack of three: the stack drops from 3 to 2 and the filled
        // container lands in the next slot, slots[1].
        slots[0] = new ItemStack(Items.field_151133_ar, 3, 0);
        rightClick();
        assertEquals(2, slots[0].field_77994_a);
        assertSame(filled, slots[1].func_77973_b());

        // With this player flag set the held container stays an unchanged single empty one and
        // nothing appears in slots[2], yet the tank still loses 1000 mB (1500 to 500).
        player.field_71075_bZ.field_75098_d = true;
        tile.getTank().fill(new FluidStack(ModFluids.xpJuice, 1000), true);
        slots[0] = new ItemStack(Items.field_151133_ar);
        rightClick();
        assertTrue(slots[0].field_77994_a == 1 && slots[0].func_77973_b() == Items.field_151133_ar && slots[2] == null);
        assertEquals(500, tile.getTank().getFluidAmount());

        // Flag cleared and only 500 mB left, less than one container's 1000: the tank is untouched
        // and the click opens the machine's container instead.
        player.field_71075_bZ.field_75098_d = false;
        rightClick();
        assertEquals(500, tile.getTank().getFluidAmount());
        assertTrue(player.field_71070_bA instanceof ContainerSoulTransformer);
    }

    @Test
    void breakingComparatorAndParticles()
    {
        // An empty machine reports comparator level 0, and its display tick prints nothing.
        assertEquals(0, ModBlocks.soulTransformer.func_149736_g(world, 0, 64, 0, 1));
        assertEquals("", out(() -> ModBlocks.soulTransformer.func_149734_b(world, 0, 64, 0, world.field_73012_v)));
        tile.func_70299_a(0, cage(new EntityWither(world)));
        tile.func_70299_a(1, new ItemStack(ModItems.upgradeBoss));
        // Slots 4 to 15 are the twelve output slots; 64 in each leaves no room for produce.
        for (int slot = 4; slot < 16; slot++) {
            tile.func_70299_a(slot, new ItemStack(Items.field_151042_j, 64, 0));
        }
        assertTrue(ModBlocks.soulTransformer.func_149736_g(world, 0, 64, 0, 1) > 0);
        // 200 ticks is one default cycle; its produce has nowhere to go, so the machine must flag
        // its output as blocked.
        tick(world, 200);
        assertTrue(tile.isOutputBlocked());
        // Forcing the running flag makes each display tick print two portal particles.
        tile.setRunning(true);
        assertEquals("[particle] portal\n[particle] portal\n",
                out(() -> ModBlocks.soulTransformer.func_149734_b(world, 0, 64, 0, world.field_73012_v)));

        // Breaking with drops removes the tile entity and spawns item entities in this order:
        // cage, boss upgrade, the twelve output stacks, one Items.field_151156_bN, then the
        // block's own item; empty slots 2 and 3 add nothing.
        world.func_147480_a(0, 64, 0, true);
        assertNull(world.func_147438_o(0, 64, 0));
        List<Item> dropped = new ArrayList<Item>();
        for (Object entity : world.field_72996_f) {
            dropped.add(((EntityItem) entity).func_92059_d().func_77973_b());
        }
        List<Item> contents = new ArrayList<Item>(Arrays.asList(ModItems.soulCage, ModItems.upgradeBoss));
        contents.addAll(Collections.nCopies(12, Items.field_151042_j));
        contents.addAll(Arrays.asList(Items.field_151156_bN, Item.func_150898_a(ModBlocks.soulTransformer)));
        assertEquals(contents, dropped);
    }

    @Test
    void shiftClickRoutesStacksByTheSlotsRules()
    {
        // Container indices 0 to 15 are the machine's slots and the player's follow, which is why
        // indices 16 to 20 move slots[9] to slots[13].
        ContainerSoulTransformer container = new ContainerSoulTransformer(player.field_71071_by, tile);
        slots[9] = cage(new EntityZombie(world));
        slots[10] = new ItemStack(ModItems.soulCage);
        slots[11] = new ItemStack(ModItems.upgradeFortune, 1, 2);
        slots[12] = new ItemStack(ModItems.upgradeFortune);
        slots[13] = new ItemStack(ModItems.upgradeSpeed);
        for (int index = 16; index <= 20; index++) {
            container.func_82846_b(player, index);
        }
        // Results in order: the filled cage goes to slot 0, the empty cage stays with the player,
        // Fortune III takes slot 1, the plain Fortune stays with the player although slots 2 and 3
        // were still empty, and Speed takes slot 2.
        assertTrue(SoulCageData.isFilled(tile.func_70301_a(0)));
        assertEquals(2, tile.func_70301_a(1).func_77960_j());
        assertSame(ModItems.upgradeSpeed, tile.func_70301_a(2).func_77973_b());
        assertTrue(slots[9] == null && slots[10] != null && slots[12] != null && slots[13] == null);

        // Shift-clicking output slot 4 moves all five items to the player, where they land in
        // slots[8].
        tile.func_70299_a(4, new ItemStack(Items.field_151078_bh, 5, 0));
        container.func_82846_b(player, 4);
        assertNull(tile.func_70301_a(4));
        assertEquals(5, slots[8].field_77994_a);
    }

    @Test
    void listenersGetTheValuesThenWhatChanged()
    {
        ContainerSoulTransformer container = new ContainerSoulTransformer(player.field_71071_by, tile);
        List<String> sent = new ArrayList<String>();
        // Adding a listener sends all four values in id order; 1=200 and 3=16000 equal the default
        // first cycle length and tank capacity from ConfigTest.
        container.func_75132_a((c, id, value) -> sent.add(id + "=" + value));
        assertEquals(Arrays.asList("0=0", "1=200", "2=0", "3=16000"), sent);
        // The first func_75142_b pass records the current values, so after setProgress(5) the next
        // pass sends only the changed id 0.
        container.func_75142_b();
        sent.clear();
        tile.setProgress(5);
        container.func_75142_b();
        assertEquals(Arrays.asList("0=5"), sent);
    }

    @Test
    void theScreenShowsTheMachineFromTheSyncedValues()
    {
        tile.func_70299_a(0, cage(new EntityZombie(world)));
        tile.func_70299_a(1, new ItemStack(ModItems.upgradeFortune, 1, 2));
        // 250 ticks is one full 200-tick cycle (100 mB of juice) plus 50 ticks into the next,
        // which the hover text shows as 50 / 200 = 25%.
        tick(world, 250);
        World client = new World(true);
        TileSoulTransformer clientTile = place(client);
        clientTile.onDataPacket(null, (S35PacketUpdateTileEntity) tile.func_145844_m());
        // Slot 1 is copied by hand so the client tile also holds the Fortune III stack the screen
        // reports as L3.
        clientTile.func_70299_a(1, tile.func_70301_a(1).func_77946_l());
        player(client).openGui(RaiSoulForge.instance, 0, client, 0, 64, 0);
        GuiSoulTransformer gui = (GuiSoulTransformer) Minecraft.func_71410_x().field_71462_r;
        // The listener forwards every value into the screen's container, so the client screen
        // shows the numbers a server container sends.
        new ContainerSoulTransformer(player.field_71071_by, tile).func_75132_a((c, id, value) -> gui.field_147002_h.func_75137_b(id, value));
        assertEquals(100, clientTile.getTank().getFluidAmount());

        // The panel is centred: its corner is at 125, 22 on the 427 x 240 screen.
        String tank = out(() -> gui.func_73863_a(125 + 85, 22 + 30, 0.0F));
        assertTrue(tank.startsWith("[screen] Soul Transformer\n[screen] Inventory\n[screen] L3  S-\n"));
        assertTrue(tank.endsWith("[tooltip] Liquid XP\n[tooltip] §7100 / 16000 mB\n"));
        // Cycle 10.0 s is the 200-tick default cycle at 20 ticks a second.
        assertTrue(out(() -> gui.func_73863_a(185, 62, 0.0F))
                .endsWith("[tooltip] §bProcessing: Zombie\n[tooltip] §7Cycle: 10.0 s\n[tooltip] §7Progress: 25%\n"));
        // A Wither cage with no Boss upgrade turns the hover text into a warning, and an empty
        // slot 0 gives the no-cage warning.
        clientTile.func_70299_a(0, cage(new EntityWither(client)));
        assertTrue(out(() -> gui.func_73863_a(185, 62, 0.0F)).endsWith("Wither\n[tooltip] §cNeeds a Boss upgrade\n"));
        clientTile.func_70299_a(0, null);
        assertTrue(out(() -> gui.func_73863_a(185, 62, 0.0F)).endsWith("[tooltip] §cNo filled soul cage\n"));
    }
}
