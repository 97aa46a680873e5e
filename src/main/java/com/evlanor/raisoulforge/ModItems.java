/*
 * Builds every item of the mod, keeps each in a static field, and registers it with the game under
 * a short name. The recipe setup and the creative tab read these fields, so register has to run
 * before recipes are added or the tab's icon is needed.
 */
package com.evlanor.raisoulforge;

import com.evlanor.raisoulforge.item.ItemSoulCage;
import com.evlanor.raisoulforge.item.ItemUpgrade;
import com.evlanor.raisoulforge.item.UpgradeType;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

/** Registers every item. */
public final class ModItems
{
    /**
     * Serves as the creative tab's icon, so it has to be set before the tab is drawn.
     */
    public static ItemSoulCage soulCage;
    public static Item upgradeBlank;
    public static ItemUpgrade upgradeFortune;
    public static ItemUpgrade upgradeSpeed;
    public static ItemUpgrade upgradeBoss;

    private ModItems()
    {
    }

    public static void register()
    {
        soulCage = new ItemSoulCage();
        GameRegistry.registerItem(soulCage, "soul_cage");

        // The blank upgrade has no class of its own: a plain item given its name, icon and tab by
        // chained setters. It is the base ingredient for the first tier of each upgrade.
        upgradeBlank = new Item()
                .func_77655_b("raisoulforge.upgrade_blank")
                .func_111206_d("raisoulforge:upgrade_blank")
                .func_77637_a(CreativeTabRaiSoulForge.INSTANCE);
        GameRegistry.registerItem(upgradeBlank, "upgrade_blank");

        upgradeFortune = new ItemUpgrade(UpgradeType.FORTUNE);
        GameRegistry.registerItem(upgradeFortune, "upgrade_fortune");

        upgradeSpeed = new ItemUpgrade(UpgradeType.SPEED);
        GameRegistry.registerItem(upgradeSpeed, "upgrade_speed");

        upgradeBoss = new ItemUpgrade(UpgradeType.BOSS);
        GameRegistry.registerItem(upgradeBoss, "upgrade_boss");
    }
}
