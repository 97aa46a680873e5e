/*
 * Pairs the tile's machine slots with the player's main inventory and hotbar, and mirrors four
 * numbers to the client: progress, cycle ticks, stored fluid and tank capacity. On the server,
 * func_75132_a sends all four to a new listener and func_75142_b resends only those that changed
 * since its previous call. On the client, func_75137_b stores them by id 0 to 3, and the fluid id
 * also rewrites the client tile's tank. Shift-click moves machine stacks into the player zone and
 * player stacks into the cage slot or the first upgrade slot that accepts them.
 */
package com.evlanor.raisoulforge.inventory;

import com.evlanor.raisoulforge.ModFluids;
import com.evlanor.raisoulforge.tile.TileSoulTransformer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * The Soul Transformer's GUI. Contains two zones:
 *
 * <ul>
 *   <li>Slots 0..15  - the 16 machine slots: cage, 3 upgrades and 12 outputs.</li>
 *   <li>Slots 16..51 - the standard 27-slot player inventory + 9-slot hotbar so items
 *       can be shuttled back and forth with shift-click.</li>
 * </ul>
 *
 * Shift-click from the player inventory tries the cage slot first, then each
 * upgrade slot, using the slots' own validation.
 */
public class ContainerSoulTransformer extends Container
{
    private static final int MACHINE_START = 0;
    private static final int MACHINE_END = TileSoulTransformer.SIZE;    // exclusive
    private static final int PLAYER_START = MACHINE_END;
    /**
     * Fixed at 52, which spans exactly the 36 player slots only while TileSoulTransformer.SIZE is
     * 16.
     */
    private static final int PLAYER_END = 52;     // exclusive

    private final TileSoulTransformer tile;

    /** Last values sent to listeners; compared in {@link #func_75142_b()}. */
    private int lastProgress = -1;
    /**
     * Starting at -1 makes the first detection pass send every value, as long as the tile reports
     * non-negative numbers.
     */
    private int lastCycleTicks = -1;

    private int lastFluid = -1;
    private int lastCapacity = -1;

    /**
     * Client-side copies; cycle ticks and capacity start at 1, and their getters clamp to at least
     * 1, so a GUI dividing by them never divides by zero before the first update arrives.
     */
    private int syncedProgress = 0;
    private int syncedCycleTicks = 1;
    private int syncedFluid = 0;
    private int syncedCapacity = 1;

    public ContainerSoulTransformer(InventoryPlayer playerInventory, TileSoulTransformer tile)
    {
        this.tile = tile;

        // ----------------- machine slots -----------------
        func_75146_a(new SlotMachine(tile, TileSoulTransformer.SLOT_CAGE, 26, 31, true));
        for (int i = 0; i < TileSoulTransformer.UPGRADE_COUNT; i++) {
            func_75146_a(new SlotMachine(tile, TileSoulTransformer.SLOT_UPGRADE_START + i,
                8 + i * 18, 76, true));
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Row-major grid of 3 rows by 4 columns; row 1, column 2 maps to output start + 6.
                int idx = TileSoulTransformer.SLOT_OUTPUT_START + row * 4 + col;
                func_75146_a(new SlotMachine(tile, idx, 98 + col * 18, 22 + row * 18, false));
            }
        }

        // ----------------- player inventory -----------------
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player indices 9 to 35 are the three main rows; the hotbar (0 to 8) is added
                // after them, so it fills the last nine container slots.
                func_75146_a(new Slot(playerInventory, col + row * 9 + 9,
                    8 + col * 18, 113 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 171));
        }
    }

    public TileSoulTransformer getTile()
    {
        return tile;
    }

    public int getSyncedProgress()
    {
        return syncedProgress;
    }

    public int getSyncedCycleTicks()
    {
        return Math.max(1, syncedCycleTicks);
    }

    public int getSyncedFluid()
    {
        return syncedFluid;
    }

    public int getSyncedCapacity()
    {
        return Math.max(1, syncedCapacity);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return tile.func_70300_a(player);
    }

    @Override
    public void func_75132_a(ICrafting crafting)
    {
        super.func_75132_a(crafting);
        // Ids 0 to 3 must match the cases in func_75137_b.
        crafting.func_71112_a(this, 0, tile.getProgress());
        crafting.func_71112_a(this, 1, tile.getCycleTicks());
        crafting.func_71112_a(this, 2, currentFluidAmount());
        crafting.func_71112_a(this, 3, tile.getTank().getCapacity());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_75142_b()
    {
        super.func_75142_b();
        // Each value is read once and compared per listener, so all listeners get the same set of
        // changes.
        int progress = tile.getProgress();
        int cycleTicks = tile.getCycleTicks();
        int fluid = currentFluidAmount();
        int capacity = tile.getTank().getCapacity();

        for (Object o : field_75149_d) {
            ICrafting crafting = (ICrafting) o;
            if (progress != lastProgress) crafting.func_71112_a(this, 0, progress);
            if (cycleTicks != lastCycleTicks) crafting.func_71112_a(this, 1, cycleTicks);
            if (fluid != lastFluid) crafting.func_71112_a(this, 2, fluid);
            if (capacity != lastCapacity) crafting.func_71112_a(this, 3, capacity);
        }

        // Updated only after the loop; updating inside it would make only the first listener see a
        // change.
        lastProgress = progress;
        lastCycleTicks = cycleTicks;
        lastFluid = fluid;
        lastCapacity = capacity;
    }

    @Override
    public void func_75137_b(int id, int value)
    {
        switch (id) {
            case 0:
                syncedProgress = value;
                break;
            case 1:
                syncedCycleTicks = value;
                break;
            case 2:
                syncedFluid = value;
                // The GUI draws the client tile's own tank, so it follows the synced amount.
                tile.getTank().setFluid(value > 0 ? new FluidStack(ModFluids.xpJuice, value) : null);
                break;
            case 3:
                syncedCapacity = value;
                break;
            default:
                break;
        }
    }

    private int currentFluidAmount()
    {
        FluidStack fs = tile.getTank().getFluid();
        return fs == null ? 0 : fs.amount;
    }

    // ---------------------------------------------------------------
    // shift-click routing: tile <-> player, each half respects its rules

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        Slot slot = (Slot) field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return null;
        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();

        if (index >= MACHINE_START && index < MACHINE_END) {
            // tile -> player inventory
            if (!func_75135_a(stack, PLAYER_START, PLAYER_END, true)) {
                return null;
            }
        } else {
            // player inventory -> tile:
            //   cage slot first if it validates there
            //   otherwise the first upgrade slot that validates it
            boolean moved = false;
            // The range handed to func_75135_a is a single slot, and it is used only after that
            // slot's own validation accepts the stack.
            if (func_75139_a(TileSoulTransformer.SLOT_CAGE).func_75214_a(stack)) {
                moved = func_75135_a(stack, TileSoulTransformer.SLOT_CAGE,
                    TileSoulTransformer.SLOT_CAGE + 1, false);
            }
            if (!moved) {
                // Stops at the first upgrade slot that takes any items; whatever does not fit
                // stays in the source slot.
                for (int i = 0; i < TileSoulTransformer.UPGRADE_COUNT && !moved; i++) {
                    int u = TileSoulTransformer.SLOT_UPGRADE_START + i;
                    if (func_75139_a(u).func_75214_a(stack)) {
                        moved = func_75135_a(stack, u, u + 1, false);
                    }
                }
            }
            if (!moved) return null;
        }

        // stack is the slot's live stack, already reduced by the merge, so an empty count clears
        // the slot and anything else is marked changed.
        if (stack.field_77994_a == 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }
        // A copy of the stack from before the move is returned only when something actually moved:
        // 64 items with 10 moved returns the 64-item copy, while 0 moved returns null.
        if (stack.field_77994_a == original.field_77994_a) return null;
        slot.func_82870_a(player, stack);
        return original;
    }
}
