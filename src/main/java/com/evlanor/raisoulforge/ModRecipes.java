package com.evlanor.raisoulforge;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Crafting recipes for the soul cage, the Soul Transformer and all upgrades.
 *
 * <p>Fortune and Speed tiers use a shaped recipe: four of the tier's material around the
 * previous tier of the same upgrade (the blank upgrade for tier 1). The tier is stored as
 * item damage {@code tier - 1}.
 *
 * <pre>
 *   . M .       M = tier material
 *   M C M       C = previous tier / blank upgrade
 *   . M .
 * </pre>
 */
public final class ModRecipes
{
    private ModRecipes()
    {
    }

    /**
     * Runs during init, after preInit has filled the ModItems and ModBlocks fields every recipe
     * reads; before then they are null.
     */
    public static void register()
    {
        registerCage();
        registerMachine();
        registerUpgrades();
    }

    // =====================================================================
    // Soul cage
    // =====================================================================
    private static void registerCage()
    {
        GameRegistry.addRecipe(new ItemStack(ModItems.soulCage),
                "BIB",
                "ISI",
                "BIB",
                'B', Blocks.field_150411_aY, // iron bars
                'I', Items.field_151042_j, 'S', Blocks.field_150425_aM); // iron ingot, soul sand
    }

    // =====================================================================
    // Soul Transformer
    // =====================================================================
    private static void registerMachine()
    {
        GameRegistry.addRecipe(new ItemStack(ModBlocks.soulTransformer),
                "ISI",
                "SDS",
                "OCO",
                'I', Items.field_151042_j, 'S', Blocks.field_150425_aM, // iron, soul sand
                'D', Items.field_151045_i, 'O', Blocks.field_150343_Z,  // diamond, obsidian
                'C', Blocks.field_150486_ae);                            // chest
    }

    // =====================================================================
    // Upgrades
    // =====================================================================
    private static void registerUpgrades()
    {
        // blank upgrade: iron + redstone
        GameRegistry.addRecipe(new ItemStack(ModItems.upgradeBlank),
                " I ",
                "IRI",
                " I ",
                'I', Items.field_151042_j, 'R', Items.field_151137_ax);

        // fortune: I=lapis, II=gold, III=diamond, IV=emerald, V=diamond block
        tierRecipe(ModItems.upgradeFortune, 1, new ItemStack(ModItems.upgradeBlank),
                new ItemStack(Items.field_151100_aR, 1, 4)); // lapis lazuli
        // Each tier consumes the previous one, so a tier-5 upgrade costs the blank plus 20
        // materials, 4 per tier, and the blank itself takes 4 iron and 1 redstone.
        tierRecipe(ModItems.upgradeFortune, 2, upgrade(ModItems.upgradeFortune, 1), new ItemStack(Items.field_151043_k)); // gold ingot
        tierRecipe(ModItems.upgradeFortune, 3, upgrade(ModItems.upgradeFortune, 2), new ItemStack(Items.field_151045_i)); // diamond
        tierRecipe(ModItems.upgradeFortune, 4, upgrade(ModItems.upgradeFortune, 3), new ItemStack(Items.field_151166_bC)); // emerald
        tierRecipe(ModItems.upgradeFortune, 5, upgrade(ModItems.upgradeFortune, 4), new ItemStack(Blocks.field_150484_ah)); // diamond block

        // speed: I=redstone, II=glowstone, III=redstone block, IV=blaze rod, V=ender eye
        tierRecipe(ModItems.upgradeSpeed, 1, new ItemStack(ModItems.upgradeBlank), new ItemStack(Items.field_151137_ax));
        tierRecipe(ModItems.upgradeSpeed, 2, upgrade(ModItems.upgradeSpeed, 1), new ItemStack(Items.field_151114_aO));   // glowstone dust
        tierRecipe(ModItems.upgradeSpeed, 3, upgrade(ModItems.upgradeSpeed, 2), new ItemStack(Blocks.field_150451_bX));  // redstone block
        tierRecipe(ModItems.upgradeSpeed, 4, upgrade(ModItems.upgradeSpeed, 3), new ItemStack(Items.field_151072_bj));   // blaze rod
        tierRecipe(ModItems.upgradeSpeed, 5, upgrade(ModItems.upgradeSpeed, 4), new ItemStack(Items.field_151061_bv));   // ender eye

        // boss: ender eyes, diamond blocks and a nether star around a blank upgrade
        GameRegistry.addRecipe(new ItemStack(ModItems.upgradeBoss),
                "EDE",
                "DND",
                "EBE",
                'E', Items.field_151061_bv, 'D', Blocks.field_150484_ah, 'N', Items.field_151156_bN,
                'B', new ItemStack(ModItems.upgradeBlank));
    }

    /**
     * Maps tier 1..5 to damage 0..4; it must match tierRecipe's output so each recipe accepts
     * exactly the item the previous tier produced.
     */
    private static ItemStack upgrade(Item item, int tier)
    {
        return new ItemStack(item, 1, tier - 1);
    }

    private static void tierRecipe(Item result, int tier, ItemStack center, ItemStack material)
    {
        // Output damage is tier - 1, e.g. Fortune III is damage 2. The three-row pattern needs a
        // 3x3 grid, and the blank centre stack has damage 0, like a crafted blank.
        GameRegistry.addRecipe(new ItemStack(result, 1, tier - 1),
                " M ",
                "MCM",
                " M ",
                'M', material, 'C', center);
    }
}
