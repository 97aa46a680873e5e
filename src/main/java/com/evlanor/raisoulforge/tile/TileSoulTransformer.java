/*
 * A tile entity that, on the server, repeatedly harvests the mob stored in a filled soul cage,
 * puts the drops into twelve output slots and turns the experience into fluid in an internal tank.
 * Each server tick first flushes the pending buffer of drops that did not fit, then checks canRun
 * and counts progress up to the speed-dependent cycle length, when runCycle calls SoulHarvester.
 * While any drop waits in pending, the machine stops. The client receives only the running flag
 * and the cage through the description packet, and these drive the spin animation and the cached
 * chamber mob from getRenderEntity. Automation may insert only a filled cage and extract only from
 * output slots, and the tank can be drained but is never filled from outside.
 */
package com.evlanor.raisoulforge.tile;

import com.evlanor.raisoulforge.ModConfig;
import com.evlanor.raisoulforge.ModFluids;
import com.evlanor.raisoulforge.item.ItemSoulCage;
import com.evlanor.raisoulforge.item.ItemUpgrade;
import com.evlanor.raisoulforge.item.UpgradeType;
import com.evlanor.raisoulforge.util.SoulCageData;
import com.evlanor.raisoulforge.util.SoulHarvester;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * The soul transformer core. Houses the filled soul cage, the three upgrade modules, the experience
 * fluid tank and an output inventory, and runs the harvest cycle.
 */
public class TileSoulTransformer extends TileEntity implements ISidedInventory, IFluidHandler {

    /**
     * Slot layout: 0 is the cage, 1 to 3 hold upgrade modules and 4 to 15 are outputs, so SIZE
     * works out to 4 + 12 = 16.
     */
    public static final int SLOT_CAGE = 0;
    public static final int SLOT_UPGRADE_START = 1; // slots 1, 2, 3
    public static final int UPGRADE_COUNT = 3;
    public static final int SLOT_OUTPUT_START = 4;
    public static final int OUTPUT_COUNT = 12;
    public static final int SIZE = SLOT_OUTPUT_START + OUTPUT_COUNT;

    /**
     * The 13 slots exposed to every side are the cage slot followed by outputs 4 to 15; upgrade
     * slots 1 to 3 are left out, so automation cannot reach them.
     */
    private static final int[] ACCESSIBLE_SLOTS = new int[1 + OUTPUT_COUNT];
    static {
        ACCESSIBLE_SLOTS[0] = SLOT_CAGE;
        for (int i = 0; i < OUTPUT_COUNT; i++) {
            ACCESSIBLE_SLOTS[1 + i] = SLOT_OUTPUT_START + i;
        }
    }

    private final ItemStack[] inventory = new ItemStack[SIZE];
    /**
     * Capacity is read from ModConfig once, when the tile is constructed.
     */
    private final FluidTank tank = new FluidTank(ModConfig.tankCapacity);
    /**
     * Harvested stacks that did not fit in the outputs, possibly already reduced by a partial
     * insert; while any remain, canRun returns false and harvesting pauses. They are saved to NBT,
     * so they survive reloads.
     */
    private final List<ItemStack> pending = new ArrayList<ItemStack>();

    /**
     * Ticks counted toward the next cycle; reset to 0 when a cycle fires, when the machine cannot
     * run and when the cage slot changes on the server.
     */
    private int progress;
    /**
     * Computed on the server and sent to the client in the description packet, where it drives the
     * spin.
     */
    private boolean running;

    // Client-only spin animation, advanced each tick while running.
    public float spin;
    /**
     * Copied from spin at the start of every client tick before spin advances by 3.0, so it trails
     * spin by one step while running and equals it when stopped.
     */
    public float prevSpin;

    // ---------------------------------------------------------------------
    // Tick
    // ---------------------------------------------------------------------

    @Override
    public void func_145845_h() {
        // Without a world there is nothing to tick against.
        if (field_145850_b == null) {
            return;
        }
        // Client side only animates; the harvest runs on the server.
        if (field_145850_b.field_72995_K) {
            prevSpin = spin;
            if (running) {
                spin += 3.0F;
            }
            return;
        }

        // Remembered so that a resync is sent only when the running state flips, not on every
        // tick.
        boolean wasRunning = running;

        // Flushing before canRun lets harvesting resume on the same tick that the last pending
        // stack finds room.
        flushPending();
        if (canRun()) {
            running = true;
            progress++;
            // Uses >= so a cycle still fires if the length shrinks mid-count: with progress at 30
            // and a speed upgrade cutting the cycle to 20, the next increment to 31 fires at once
            // instead of never matching.
            if (progress >= getCycleTicks()) {
                progress = 0;
                runCycle();
            }
        } else {
            running = false;
            // Any interruption discards partial progress, so the next run starts a full cycle.
            progress = 0;
        }

        if (wasRunning != running) {
            // Resync the client so it sees the new running state.
            field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }

    /** Everything needed to harvest except the clock: cage filled, no stuck output, not blocked. */
    public boolean canRun() {
        // A non-empty pending buffer means the outputs are full, and harvesting more would only
        // grow the backlog.
        if (!pending.isEmpty()) {
            return false;
        }
        ItemStack cage = inventory[SLOT_CAGE];
        if (cage == null || !SoulCageData.isFilled(cage)) {
            return false;
        }
        // Boss cages need a BOSS module of tier 1 or higher, but only when the config requires it.
        if (SoulCageData.isBoss(cage) && ModConfig.requireBossUpgrade
                && getUpgradeTier(UpgradeType.BOSS) <= 0) {
            return false;
        }
        // When redstoneDisables is set, func_72864_z reporting true at this position stops the
        // machine.
        if (ModConfig.redstoneDisables && field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e)) {
            return false;
        }
        return true;
    }

    private void runCycle() {
        // SoulHarvester.harvest takes a WorldServer, so any other world skips the cycle.
        if (!(field_145850_b instanceof WorldServer)) {
            return;
        }
        ItemStack cage = inventory[SLOT_CAGE];
        if (cage == null) {
            return;
        }

        // The harvest is centred on the block's top face (x+0.5, y+1, z+0.5), and the FORTUNE tier
        // is passed along, 0 when no such module is fitted.
        SoulHarvester.Result result = SoulHarvester.harvest((WorldServer) field_145850_b, cage,
                field_145851_c + 0.5D, field_145848_d + 1.0D, field_145849_e + 0.5D,
                getUpgradeTier(UpgradeType.FORTUNE));
        if (result == null) {
            return;
        }

        // Null and empty stacks are filtered out, so the buffer only holds real items.
        for (ItemStack drop : result.drops) {
            if (drop != null && drop.field_77994_a > 0) {
                pending.add(drop);
            }
        }
        // Experience becomes fluid at mbPerXp per point, e.g. 5 points at 20 mB each fill 100 mB;
        // anything beyond the tank's free space is not stored. Nothing is added if the fluid is
        // missing or the rate is 0.
        if (result.experience > 0 && ModConfig.mbPerXp > 0 && ModFluids.xpJuice != null) {
            tank.fill(new FluidStack(ModFluids.xpJuice, result.experience * ModConfig.mbPerXp), true);
        }
        // Placing the new drops at once leaves pending only what truly does not fit, which then
        // blocks the next canRun.
        flushPending();
        func_70296_d();
    }

    // ---------------------------------------------------------------------
    // Pending item buffer -> output slots
    // ---------------------------------------------------------------------

    private void flushPending() {
        if (pending.isEmpty()) {
            return;
        }
        // Tracks whether any item moved, so func_70296_d is called only when the inventory
        // actually changed.
        boolean changed = false;
        Iterator<ItemStack> it = pending.iterator();
        while (it.hasNext()) {
            ItemStack stack = it.next();
            int before = stack.field_77994_a;
            // insertIntoOutput shrinks the stack in place, so a partly placed stack stays in the
            // buffer with its remaining count.
            boolean done = insertIntoOutput(stack);
            if (stack.field_77994_a != before) {
                changed = true;
            }
            // Removal goes through the iterator so the list can shrink during the loop without a
            // ConcurrentModificationException.
            if (done) {
                it.remove();
            }
        }
        if (changed) {
            func_70296_d();
        }
    }

    /**
     * Merges as much of {@code stack} as fits into the output slots. Returns true once the whole
     * stack is placed; otherwise {@code stack.field_77994_a} holds what is still waiting.
     */
    private boolean insertIntoOutput(ItemStack stack) {
        int end = SLOT_OUTPUT_START + OUTPUT_COUNT;
        // The first pass tops up existing stacks of the same item and tags, so drops consolidate
        // before any empty slot is taken.
        for (int i = SLOT_OUTPUT_START; i < end && stack.field_77994_a > 0; i++) {
            ItemStack slot = inventory[i];
            if (slot != null && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)) {
                // A slot holds at most the smaller of the item's own limit and 64. For example, a
                // slot with 60 of a 64-stack item takes 4 of an incoming 10, leaving 6 for the
                // second pass.
                int max = Math.min(slot.func_77976_d(), func_70297_j_());
                int move = Math.min(max - slot.field_77994_a, stack.field_77994_a);
                if (move > 0) {
                    slot.field_77994_a += move;
                    stack.field_77994_a -= move;
                }
            }
        }
        // The second pass puts the rest into empty slots, one capped chunk per slot, e.g. 100 of a
        // 64-stack item fill one slot with 64 and the next with 36.
        for (int i = SLOT_OUTPUT_START; i < end && stack.field_77994_a > 0; i++) {
            if (inventory[i] == null) {
                int max = Math.min(stack.func_77976_d(), func_70297_j_());
                int move = Math.min(max, stack.field_77994_a);
                // A copy is stored so the output slot never shares the ItemStack object still held
                // in pending.
                ItemStack copy = stack.func_77946_l();
                copy.field_77994_a = move;
                inventory[i] = copy;
                stack.field_77994_a -= move;
            }
        }
        // If every output slot is full or mismatched, the leftover count stays in stack and false
        // is returned.
        return stack.field_77994_a <= 0;
    }

    // ---------------------------------------------------------------------
    // Upgrades
    // ---------------------------------------------------------------------

    public int getUpgradeTier(UpgradeType type) {
        // Returns the highest tier among modules of this type, or 0 when none of the three upgrade
        // slots holds one; func_94041_b rejects a second module of the same type.
        int best = 0;
        for (int i = SLOT_UPGRADE_START; i < SLOT_UPGRADE_START + UPGRADE_COUNT; i++) {
            ItemStack stack = inventory[i];
            if (ItemUpgrade.typeOf(stack) == type) {
                best = Math.max(best, ItemUpgrade.tierOf(stack));
            }
        }
        return best;
    }

    public int getCycleTicks() {
        // The cycle length comes from ModConfig for the SPEED tier, with 0 meaning no speed
        // module.
        return ModConfig.cycleTicksFor(getUpgradeTier(UpgradeType.SPEED));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Repeats the boss condition of canRun on its own, without the pending and redstone checks.
     */
    public boolean isBlockedByMissingBossUpgrade() {
        ItemStack cage = inventory[SLOT_CAGE];
        return cage != null && SoulCageData.isFilled(cage) && SoulCageData.isBoss(cage)
                && ModConfig.requireBossUpgrade && getUpgradeTier(UpgradeType.BOSS) <= 0;
    }

    /**
     * True whenever drops are waiting, which alone makes canRun false.
     */
    public boolean isOutputBlocked() {
        return !pending.isEmpty();
    }

    public FluidTank getTank() {
        return tank;
    }

    // ---------------------------------------------------------------------
    // IFluidHandler - the xp_juice buffer is drain-only from outside
    // ---------------------------------------------------------------------

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        // External fills are always refused; the tank only gains fluid in runCycle.
        return 0;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        // Drains only when the requested fluid matches what is stored, then defers to the
        // amount-based drain with the requested amount.
        if (resource == null) {
            return null;
        }
        FluidStack stored = tank.getFluid();
        if (stored == null || !resource.isFluidEqual(stored)) {
            return null;
        }
        return drain(from, resource.amount, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        FluidStack drained = tank.drain(maxDrain, doDrain);
        // A simulated drain, or one that removed nothing, leaves the tile unchanged.
        if (drained != null && doDrain) {
            func_70296_d();
        }
        return drained;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // Also answers true for a null fluid.
        return fluid == null || fluid == ModFluids.xpJuice;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // The same single tank is reported for every side.
        return new FluidTankInfo[] { tank.getInfo() };
    }

    // ---------------------------------------------------------------------
    // IInventory
    // ---------------------------------------------------------------------

    @Override
    public int func_70302_i_() {
        return SIZE;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return (slot < 0 || slot >= SIZE) ? null : inventory[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        if (slot < 0 || slot >= SIZE || inventory[slot] == null) {
            return null;
        }
        ItemStack stack = inventory[slot];
        // Asking for the whole stack or more empties the slot and hands back the same stack
        // object; e.g. 5 items with amount 10 returns all 5.
        if (stack.field_77994_a <= amount) {
            inventory[slot] = null;
            onSlotChanged(slot);
            return stack;
        }
        // Otherwise the stack is split: 10 items with amount 3 returns 3 and leaves 7 in the slot.
        ItemStack split = stack.func_77979_a(amount);
        if (stack.field_77994_a <= 0) {
            inventory[slot] = null;
        }
        onSlotChanged(slot);
        return split;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        if (slot < 0 || slot >= SIZE) {
            return null;
        }
        // Clears the slot without going through onSlotChanged, so no progress reset or client
        // resync follows.
        ItemStack stack = inventory[slot];
        inventory[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < 0 || slot >= SIZE) {
            return;
        }
        inventory[slot] = stack;
        // An oversized stack is clamped in place to 64, which changes the caller's stack object
        // too; e.g. 100 becomes 64.
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = func_70297_j_();
        }
        onSlotChanged(slot);
    }

    private void onSlotChanged(int slot) {
        func_70296_d();
        // Only on the server: a new or removed cage restarts the cycle from 0, so the old cage's
        // progress never carries over.
        if (slot == SLOT_CAGE && field_145850_b != null && !field_145850_b.field_72995_K) {
            progress = 0;
            // The client keeps a copy of the cage, so a changed cage must be resynced.
            field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }

    @Override
    public String func_145825_b() {
        return "container.raisoulforge.soul_transformer";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Access ends once the tile at this position is no longer this one, e.g. after the block
        // is broken.
        if (field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this) {
            return false;
        }
        // Squared distance from the block centre; 64 allows up to 8 blocks.
        return player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (slot == SLOT_CAGE) {
            // Only filled soul cages are accepted; an empty cage cannot be placed here.
            return stack.func_77973_b() instanceof ItemSoulCage && SoulCageData.isFilled(stack);
        }
        if (slot >= SLOT_UPGRADE_START && slot < SLOT_UPGRADE_START + UPGRADE_COUNT) {
            UpgradeType type = ItemUpgrade.typeOf(stack);
            // Items that are not upgrade modules are rejected.
            if (type == null) {
                return false;
            }
            // Reject a second module of the same type.
            for (int i = SLOT_UPGRADE_START; i < SLOT_UPGRADE_START + UPGRADE_COUNT; i++) {
                // The i != slot test lets a module replace the same type in its own slot.
                if (i != slot && ItemUpgrade.typeOf(inventory[i]) == type) {
                    return false;
                }
            }
            return true;
        }
        // Output slots and out-of-range indices are rejected here.
        return false;
    }

    @Override
    public int[] func_94128_d(int side) {
        return ACCESSIBLE_SLOTS;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        // Automation may insert only into the cage slot, under the same rule as func_94041_b.
        return slot == SLOT_CAGE && func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        // Only output slots can be extracted from; the cage slot is exposed for insertion but not
        // for removal.
        return slot >= SLOT_OUTPUT_START;
    }

    /** Empties the inventory and the pending buffer, returning everything for dropping. */
    public List<ItemStack> getContentsForDrop() {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        // Every slot is nulled, including zero-sized stacks that are not returned. Pending is then
        // appended and cleared, so a second call returns an empty list.
        for (int i = 0; i < SIZE; i++) {
            if (inventory[i] != null && inventory[i].field_77994_a > 0) {
                drops.add(inventory[i]);
            }
            inventory[i] = null;
        }
        drops.addAll(pending);
        pending.clear();
        return drops;
    }

    // ---------------------------------------------------------------------
    // NBT + synchronisation
    // ---------------------------------------------------------------------

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Slots are cleared first, so any slot absent from the saved list ends up empty instead of
        // keeping old contents.
        for (int i = 0; i < SIZE; i++) {
            inventory[i] = null;
        }
        NBTTagList items = tag.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound entry = items.func_150305_b(i);
            // The short is read as unsigned, so a negative stored value such as -1 becomes 65535
            // and fails the SIZE check.
            int slot = entry.func_74765_d("Slot") & 0xFFFF;
            if (slot < SIZE) {
                inventory[slot] = ItemStack.func_77949_a(entry);
            }
        }

        pending.clear();
        NBTTagList pendingTag = tag.func_150295_c("Pending", 10);
        for (int i = 0; i < pendingTag.func_74745_c(); i++) {
            // Entries that do not load into a stack are skipped.
            ItemStack stack = ItemStack.func_77949_a(pendingTag.func_150305_b(i));
            if (stack != null) {
                pending.add(stack);
            }
        }

        tank.readFromNBT(tag.func_74775_l("Tank"));
        progress = tag.func_74762_e("Progress");
        running = tag.func_74767_n("Running");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < SIZE; i++) {
            if (inventory[i] == null) {
                continue;
            }
            NBTTagCompound entry = new NBTTagCompound();
            // Only occupied slots are written, each tagged with its index so func_145839_a can put
            // it back.
            entry.func_74777_a("Slot", (short) i);
            inventory[i].func_77955_b(entry);
            items.func_74742_a(entry);
        }
        tag.func_74782_a("Items", items);

        NBTTagList pendingTag = new NBTTagList();
        // Pending stacks carry no slot and are saved in buffer order.
        for (ItemStack stack : pending) {
            NBTTagCompound entry = new NBTTagCompound();
            stack.func_77955_b(entry);
            pendingTag.func_74742_a(entry);
        }
        tag.func_74782_a("Pending", pendingTag);

        NBTTagCompound tankTag = new NBTTagCompound();
        tank.writeToNBT(tankTag);
        tag.func_74782_a("Tank", tankTag);

        tag.func_74768_a("Progress", progress);
        tag.func_74757_a("Running", running);
    }

    @Override
    public Packet func_145844_m() {
        // The client copy gets only the running flag and the cage; the tank, progress, upgrades
        // and outputs are not sent.
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("Running", running);
        // An empty cage omits the Cage key, which onDataPacket reads as a cleared slot.
        if (inventory[SLOT_CAGE] != null) {
            NBTTagCompound cageTag = new NBTTagCompound();
            inventory[SLOT_CAGE].func_77955_b(cageTag);
            tag.func_74782_a("Cage", cageTag);
        }
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        NBTTagCompound tag = packet.func_148857_g();
        running = tag.func_74767_n("Running");
        ItemStack cage = tag.func_150297_b("Cage", 10)
                ? ItemStack.func_77949_a(tag.func_74775_l("Cage"))
                : null;
        // The cage counts as changed when either comparison reports a difference, and only then is
        // the chamber mob rebuilt.
        boolean cageChanged = !ItemStack.func_77989_b(inventory[SLOT_CAGE], cage)
                || !ItemStack.func_77970_a(inventory[SLOT_CAGE], cage);
        inventory[SLOT_CAGE] = cage;
        if (cageChanged) {
            // Resetting the resolved flag makes getRenderEntity build a new mob on its next call,
            // which also undoes an earlier disableRenderEntity.
            renderEntity = null;
            renderEntityResolved = false;
        }
    }
    // ---------------------------------------------------------------------
    // Chamber creature (built from the cage)
    // ---------------------------------------------------------------------

    private EntityLivingBase renderEntity;
    /**
     * Set once getRenderEntity has tried to build the mob, so a null result is cached too and
     * creation is not retried on each call.
     */
    private boolean renderEntityResolved;

    /**
     * The mob to draw in the containment chamber, built from the cage. Lazily created and cached
     * until the cage changes. Null while the cage is empty or no mob was created.
     */
    public EntityLivingBase getRenderEntity() {
        if (!renderEntityResolved) {
            renderEntityResolved = true;
            ItemStack cage = inventory[SLOT_CAGE];
            renderEntity = cage == null ? null : SoulCageData.createEntity(cage, field_145850_b);
        }
        return renderEntity;
    }

    /**
     * Clears the cached chamber mob and keeps {@link #getRenderEntity()} returning null until the
     * cage changes.
     */
    public void disableRenderEntity() {
        renderEntity = null;
        renderEntityResolved = true;
    }
}
