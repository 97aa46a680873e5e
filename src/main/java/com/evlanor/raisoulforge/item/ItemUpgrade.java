/*
 * Defines one item per UpgradeType, storing the tier as meta 0 to maxTier-1 and reading it back
 * clamped and shifted to 1-based. The static typeOf and tierOf give null and 0 for anything that
 * is not an upgrade. Multi-tier types get one creative entry, unlocalized name and icon per tier;
 * single-tier types use the base name and one icon.
 */
package com.evlanor.raisoulforge.item;

import com.evlanor.raisoulforge.CreativeTabRaiSoulForge;
import com.evlanor.raisoulforge.ModConfig;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

/**
 * An upgrade item for one {@link UpgradeType}; the tier is stored as the
 * zero-indexed item meta. Type and tier are derived from a stack via
 * {@link #typeOf(ItemStack)} and {@link #tierOf(ItemStack)} so caller code
 * never has to decode meta itself.
 */
public class ItemUpgrade extends Item
{
    private final UpgradeType type;

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public ItemUpgrade(UpgradeType type)
    {
        this.type = type;
        // Upgrades never stack.
        this.func_77625_d(1);
        // Meta tells stacks apart only for types with more than one tier.
        this.func_77627_a(type.maxTier > 1);
        this.func_77656_e(0);
        this.func_77637_a(CreativeTabRaiSoulForge.INSTANCE);
        this.func_77655_b("raisoulforge.upgrade." + type.id);
    }

    public UpgradeType getType()
    {
        return type;
    }

    public int getTier(ItemStack stack)
    {
        int meta = stack.func_77960_j();
        // With maxTier 5, meta 7 clamps to 4 and gives tier 5, and meta -1 gives tier 1.
        if (meta < 0) meta = 0;
        if (meta >= type.maxTier) meta = type.maxTier - 1;
        return meta + 1;
    }

    public static UpgradeType typeOf(ItemStack stack)
    {
        if (stack == null) return null;
        if (stack.func_77973_b() instanceof ItemUpgrade) {
            return ((ItemUpgrade) stack.func_77973_b()).type;
        }
        return null;
    }

    public static int tierOf(ItemStack stack)
    {
        // 0 means "not an upgrade", since real tiers start at 1.
        if (stack == null) return 0;
        if (stack.func_77973_b() instanceof ItemUpgrade) {
            return ((ItemUpgrade) stack.func_77973_b()).getTier(stack);
        }
        return 0;
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        if (type.maxTier <= 1) return super.func_77658_a();
        // Meta 2 of a multi-tier type yields the base name plus ".3".
        return super.func_77658_a() + "." + getTier(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        // One creative entry per tier, using meta i.
        for (int i = 0; i < type.maxTier; i++) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register)
    {
        icons = new IIcon[type.maxTier];
        for (int i = 0; i < type.maxTier; i++) {
            String name = "raisoulforge:upgrade_" + type.id;
            // Speed tier 2 becomes raisoulforge:upgrade_speed_2, while single-tier boss stays
            // raisoulforge:upgrade_boss.
            if (type.maxTier > 1) name += "_" + (i + 1);
            icons[i] = register.func_94245_a(name);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta)
    {
        // Falls back to the superclass icon until icons are registered.
        if (icons == null || icons.length == 0) return super.func_77617_a(meta);
        if (meta < 0) meta = 0;
        // Out-of-range meta is clamped to the top tier's icon.
        if (meta >= icons.length) meta = icons.length - 1;
        return icons[meta];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced)
    {
        switch (type) {
            case FORTUNE:
                tooltip.add(EnumChatFormatting.GRAY
                    + StatCollector.func_74837_a("raisoulforge.tooltip.upgrade.fortune", getTier(stack)));
                break;
            case SPEED: {
                // Ticks become seconds at 20 per second, so 100 ticks shows "5.0".
                int ticks = ModConfig.cycleTicksFor(getTier(stack));
                tooltip.add(EnumChatFormatting.GRAY
                    + StatCollector.func_74837_a("raisoulforge.tooltip.upgrade.speed",
                    getTier(stack), String.format("%.1f", ticks / 20.0f)));
                break;
            }
            case BOSS:
                tooltip.add(EnumChatFormatting.GRAY
                    + StatCollector.func_74838_a("raisoulforge.tooltip.upgrade.boss"));
                break;
            default:
                break;
        }
        // This slot hint is added for every type, after any type-specific line.
        tooltip.add(EnumChatFormatting.DARK_GRAY
            + StatCollector.func_74838_a("raisoulforge.tooltip.upgrade.slot"));
    }
}
