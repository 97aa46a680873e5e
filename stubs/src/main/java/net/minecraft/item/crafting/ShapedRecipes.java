// Stand-in of Minecraft 1.7.10: a shaped crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes {
    public final int field_77576_b;
    public final int field_77577_c;
    /** Row by row; null for an empty cell. */
    public final ItemStack[] field_77574_d;
    private final ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        field_77576_b = width;
        field_77577_c = height;
        field_77574_d = items;
        field_77575_e = output;
    }

    /** True when the pattern matches the 3x3 grid in any position where it fits. */
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        for (int dx = 0; dx + field_77576_b <= 3; dx++) {
            for (int dy = 0; dy + field_77577_c <= 3; dy++) {
                // Minecraft also tries the pattern mirrored left to right at each offset; this
                // stub does not.
                if (matches(grid, dx, dy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matches(InventoryCrafting grid, int dx, int dy) {
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                int x = col - dx;
                int y = row - dy;
                boolean inside = x >= 0 && x < field_77576_b && y >= 0 && y < field_77577_c;
                ItemStack want = inside ? field_77574_d[y * field_77576_b + x] : null;
                ItemStack have = grid.func_70463_b(col, row);
                if (want == null ? have != null : !want.func_77969_a(have)) {
                    return false;
                }
            }
        }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting grid) {
        return field_77575_e.func_77946_l();
    }
}
