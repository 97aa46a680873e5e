// Stand-in of Minecraft 1.7.10: keeps the crafting recipes and finds the one a grid makes.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
    private static final CraftingManager field_77598_a = new CraftingManager();
    private final List<ShapedRecipes> field_77597_b = new ArrayList<ShapedRecipes>();

    public static CraftingManager func_77594_a() {
        return field_77598_a;
    }

    /** The pattern rows come first, then character and Item, Block or ItemStack pairs. */
    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        int i = 0;
        List<String> rows = new ArrayList<String>();
        // Only String arguments are rows; Minecraft also takes them as one String array.
        while (params[i] instanceof String) {
            rows.add((String) params[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < params.length; i += 2) {
            Object value = params[i + 1];
            keys.put((Character) params[i], value instanceof Item ? new ItemStack((Item) value)
                    : value instanceof Block ? new ItemStack((Block) value) : ((ItemStack) value).func_77946_l());
        }
        int width = rows.get(0).length();
        ItemStack[] items = new ItemStack[width * rows.size()];
        for (int cell = 0; cell < items.length; cell++) {
            items[cell] = keys.get(rows.get(cell / width).charAt(cell % width));
        }
        ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), items, output);
        field_77597_b.add(recipe);
        return recipe;
    }

    /** A copy of what the grid crafts, or null. */
    public ItemStack func_82787_a(InventoryCrafting grid, World world) {
        // Minecraft first repairs two damaged items of one kind; here only the recipes are tried,
        // in the order added.
        for (ShapedRecipes recipe : field_77597_b) {
            if (recipe.func_77569_a(grid, world)) {
                return recipe.func_77572_b(grid);
            }
        }
        return null;
    }

    public List<ShapedRecipes> func_77592_b() {
        return field_77597_b;
    }
}
