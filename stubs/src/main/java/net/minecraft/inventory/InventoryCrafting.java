// Stand-in of Minecraft 1.7.10: a crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting {
    private final ItemStack[] stacks;
    private final int width;

    public InventoryCrafting(Container container, int width, int height) {
        this.stacks = new ItemStack[width * height];
        this.width = width;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        // Unlike Minecraft, the container is not told that the grid changed.
        stacks[slot] = stack;
    }

    public ItemStack func_70463_b(int col, int row) {
        return col >= 0 && col < width && row * width + col < stacks.length ? stacks[row * width + col] : null;
    }
}
