/*
 * Checks the mod's crafting recipes by filling a 3x3 crafting grid and asking the global crafting
 * manager what it makes. The recipes come from the single start that ModTest's START field runs
 * when the class first loads, so every test here depends on that start having registered them.
 * craft fills the grid, around builds a ring pattern on it, and assertMakes checks the item and
 * damage of the result.
 */
package com.evlanor.raisoulforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import org.junit.jupiter.api.Test;

class RecipeTest extends ModTest
{
    /** What a 3x3 grid crafts, cells row by row: an Item, a Block, an ItemStack or null. */
    static ItemStack craft(Object... cells)
    {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < 9; i++) {
            // Cells past the ninth are ignored; fewer than nine throw.
            Object cell = cells[i];
            // An ItemStack cell goes in as it is, and a null cell passes through the cast and
            // leaves the slot empty; any other type throws ClassCastException.
            grid.func_70299_a(i, cell instanceof Item ? new ItemStack((Item) cell)
                    : cell instanceof Block ? new ItemStack((Block) cell) : (ItemStack) cell);
        }
        // Gives null when no recipe fits the grid, which is what the assertNull checks expect.
        return CraftingManager.func_77594_a().func_82787_a(grid, null);
    }

    /**
     * The material goes on the four edge cells and the center in the middle, with the corners left
     * empty.
     */
    static ItemStack around(Object material, Object center)
    {
        return craft(null, material, null, material, center, material, null, material, null);
    }

    static void assertMakes(Item item, int damage, ItemStack crafted)
    {
        assertSame(item, crafted.func_77973_b());
        assertEquals(damage, crafted.func_77960_j());
    }

    @Test
    void cageAndMachine()
    {
        Object bars = Blocks.field_150411_aY, iron = Items.field_151042_j, sand = Blocks.field_150425_aM;
        assertMakes(ModItems.soulCage, 0, craft(bars, iron, bars, iron, sand, iron, bars, iron, bars));
        Object obsidian = Blocks.field_150343_Z;
        ItemStack machine = craft(iron, sand, iron, sand, Items.field_151045_i, sand, obsidian, Blocks.field_150486_ae, obsidian);
        assertMakes(Item.func_150898_a(ModBlocks.soulTransformer), 0, machine);
    }

    @Test
    void upgradeTiersBuildOnTheTierBelow()
    {
        ItemStack blank = new ItemStack(ModItems.upgradeBlank);
        assertMakes(ModItems.upgradeFortune, 0, around(new ItemStack(Items.field_151100_aR, 1, 4), blank));
        ItemStack fortune1 = new ItemStack(ModItems.upgradeFortune, 1, 0);
        assertMakes(ModItems.upgradeFortune, 1, around(Items.field_151043_k, fortune1));
        assertNull(around(Items.field_151045_i, fortune1));
        assertNull(around(new ItemStack(Items.field_151100_aR, 1, 15), blank));
        // Speed at damage 3, ringed with field_151061_bv, gives damage 4, in the same way that
        // fortune went from damage 0 to damage 1.
        assertMakes(ModItems.upgradeSpeed, 4, around(Items.field_151061_bv, new ItemStack(ModItems.upgradeSpeed, 1, 3)));
    }

    @Test
    void bossUpgrade()
    {
        Object eye = Items.field_151061_bv, diamonds = Blocks.field_150484_ah;
        ItemStack boss = craft(eye, diamonds, eye, diamonds, Items.field_151156_bN, diamonds, eye, new ItemStack(ModItems.upgradeBlank), eye);
        assertMakes(ModItems.upgradeBoss, 0, boss);
    }
}
