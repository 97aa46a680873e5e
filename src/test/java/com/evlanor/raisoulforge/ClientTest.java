/*
 * Covers the client-facing parts: the creative tab icon, how many sub-items each upgrade lists,
 * icon names per stack and per block face, and the tile renderer for the machine's chamber. The
 * renderer test builds a server machine, ticks it, and copies its description packet into a client
 * tile before drawing. It then breaks entity rendering on purpose and checks what the renderer
 * does afterwards.
 */
package com.evlanor.raisoulforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evlanor.raisoulforge.tile.TileSoulTransformer;
import com.evlanor.raisoulforge.util.SoulCageData;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class ClientTest extends ModTest
{
    static String icon(Item item, ItemStack stack)
    {
        // Name of the icon for render pass 0 of the stack.
        return item.getIcon(stack, 0).func_94215_i();
    }

    @Test
    void iconsAndCreativeEntries()
    {
        // CreativeTabRaiSoulForge returns the soul cage from func_78016_d.
        assertSame(ModItems.soulCage, CreativeTabRaiSoulForge.INSTANCE.func_78016_d());
        // Fortune and Speed list five tiers each (metas 0 to 4) and Boss only one.
        int[] tiers = {5, 5, 1};
        Item[] upgrades = {ModItems.upgradeFortune, ModItems.upgradeSpeed, ModItems.upgradeBoss};
        for (int i = 0; i < 3; i++) {
            List<ItemStack> entries = new ArrayList<ItemStack>();
            upgrades[i].func_150895_a(upgrades[i], null, entries);
            assertEquals(tiers[i], entries.size());
        }
        // Icon names count from one: meta 2 gives upgrade_fortune_3 and meta 4 gives
        // upgrade_speed_5.
        assertEquals("raisoulforge:upgrade_fortune_3", icon(ModItems.upgradeFortune, new ItemStack(ModItems.upgradeFortune, 1, 2)));
        assertEquals("raisoulforge:upgrade_speed_5", icon(ModItems.upgradeSpeed, new ItemStack(ModItems.upgradeSpeed, 1, 4)));
        assertEquals("raisoulforge:upgrade_boss", icon(ModItems.upgradeBoss, new ItemStack(ModItems.upgradeBoss)));
        ItemStack empty = new ItemStack(ModItems.soulCage);
        assertEquals("raisoulforge:soul_cage", icon(ModItems.soulCage, empty));
        ItemStack filled = SoulCageData.createFilledCage(empty, new EntityZombie(new WorldServer()));
        assertEquals("raisoulforge:soul_cage_filled", icon(ModItems.soulCage, filled));
        // For facing metas 2 to 5, the side equal to the meta shows the front, the other
        // horizontal sides the side texture, side 1 the top and side 0 the bottom; these are the
        // metas BlockTest's placement produces.
        for (int meta = 2; meta <= 5; meta++) {
            for (int side = 2; side <= 5; side++) {
                String name = ModBlocks.soulTransformer.func_149691_a(side, meta).func_94215_i();
                assertEquals(side == meta ? "raisoulforge:soul_transformer_front" : "raisoulforge:soul_transformer_side", name);
            }
            assertEquals("raisoulforge:soul_transformer_top", ModBlocks.soulTransformer.func_149691_a(1, meta).func_94215_i());
            assertEquals("raisoulforge:soul_transformer_bottom", ModBlocks.soulTransformer.func_149691_a(0, meta).func_94215_i());
        }
    }

    static void send(TileSoulTransformer from, TileSoulTransformer to)
    {
        // Copies the server tile's state into the client tile through the description packet, as
        // the game does.
        to.onDataPacket(null, (S35PacketUpdateTileEntity) from.func_145844_m());
    }

    @Test
    void chamberShowsTheCagedMobSpinningAndSurvivesABrokenRender()
    {
        WorldServer server = new WorldServer();
        TileSoulTransformer machine = place(server);
        machine.func_70299_a(0, SoulCageData.createFilledCage(new ItemStack(ModItems.soulCage), new EntityZombie(server)));
        tick(server, 1);
        World world = new World(true);
        TileSoulTransformer tile = place(world);
        send(machine, tile);
        TileEntitySpecialRenderer renderer = ClientRegistry.renderers.get(TileSoulTransformer.class);
        // Drawing the chamber renders the caged Zombie.
        assertEquals("[render] Zombie\n", out(() -> renderer.func_147500_a(tile, 0, 0, 0, 0)));
        tick(world, 2);
        // Two client ticks bring spin to 6.0, 3.0 per tick.
        assertEquals(6.0F, tile.spin);

        RenderManager.field_78727_a.field_78729_o.put(EntityZombie.class, new Render() {
            @Override
            public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
            {
                throw new IllegalStateException("broken model");
            }
        });
        // A Render that throws must not escape the tile renderer, or the test would fail here.
        renderer.func_147500_a(tile, 0, 0, 0, 0);
        RenderManager.field_78727_a.field_78729_o.clear();
        // Once a draw has failed, nothing is drawn even after the throwing Render is removed, and
        // resending the same zombie packet leaves no render entity; a skeleton cage brings one
        // back.
        assertEquals("", out(() -> renderer.func_147500_a(tile, 0, 0, 0, 0)));
        send(machine, tile);
        assertNull(tile.getRenderEntity());
        machine.func_70299_a(0, SoulCageData.createFilledCage(new ItemStack(ModItems.soulCage), new EntitySkeleton(server)));
        send(machine, tile);
        assertNotNull(tile.getRenderEntity());
    }
}
