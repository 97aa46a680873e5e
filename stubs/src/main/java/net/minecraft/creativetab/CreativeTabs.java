// Stand-in of Minecraft 1.7.10 (with Forge's constructor): a tab of the creative inventory.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    /** Shown as the translation of "itemGroup." + label. */
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    public abstract Item func_78016_d();
}
