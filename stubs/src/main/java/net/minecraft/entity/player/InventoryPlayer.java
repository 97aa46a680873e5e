// Stand-in of Minecraft 1.7.10: a player's 36 slots; 0 to 8 are the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    /** Onto equal stacks first, then into empty slots; false when not all of it found room. */
    public boolean func_70441_a(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
                ItemStack in = field_70462_a[i];
                if (pass == 1 && in == null) {
                    field_70462_a[i] = stack.func_77979_a(Math.min(stack.field_77994_a, stack.func_77976_d()));
                } else if (pass == 0 && stack.func_77969_a(in) && ItemStack.func_77970_a(stack, in)) {
                    int move = Math.max(0, Math.min(stack.field_77994_a, stack.func_77976_d() - in.field_77994_a));
                    in.field_77994_a += move;
                    stack.field_77994_a -= move;
                }
            }
        }
        // True only when all of it fit; the real method is true once any of it was stored, and
        // false for an empty stack.
        return stack.field_77994_a <= 0;
    }

    @Override
    public int func_70302_i_() {
        // 36 here; the real one adds 4 armor slots.
        return field_70462_a.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return field_70462_a[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = field_70462_a[slot];
        if (stack == null || stack.field_77994_a > amount) {
            return stack == null ? null : stack.func_77979_a(amount);
        }
        field_70462_a[slot] = null;
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = field_70462_a[slot];
        field_70462_a[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        field_70462_a[slot] = stack;
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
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
    public void func_70296_d() {}

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Always true here; the real check fails when the owner is dead or the player is over 8
        // blocks from it.
        return true;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
