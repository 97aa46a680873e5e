package com.evlanor.raisoulforge;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/** Creative tab shared by every item of the mod. */
public class CreativeTabRaiSoulForge extends CreativeTabs
{
    public static final CreativeTabRaiSoulForge INSTANCE = new CreativeTabRaiSoulForge();

    private CreativeTabRaiSoulForge()
    {
        super("raisoulforge");
    }

    @Override
    public Item func_78016_d()
    {
        // Read at call time, so this is null until ModItems.register has run.
        return ModItems.soulCage;
    }
}
