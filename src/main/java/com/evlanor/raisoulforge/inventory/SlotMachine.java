package com.evlanor.raisoulforge.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot belonging to the machine inventory. Output slots reject player input,
 * other slots delegate validation to the inventory's func_94041_b so that the
 * same rules apply for shift-click and drag-drop.
 */
public class SlotMachine extends Slot
{
    private final boolean allowInsert;

    public SlotMachine(IInventory inv, int index, int x, int y, boolean allowInsert)
    {
        super(inv, index, x, y);
        this.allowInsert = allowInsert;
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        // allowInsert is checked first, so output slots refuse even items the inventory would
        // accept.
        return allowInsert && this.field_75224_c.func_94041_b(getSlotIndex(), stack);
    }
}
