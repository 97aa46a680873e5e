/*
 * Implements a cage item that, when used on a living entity on the server, checks the cage is
 * empty and the target is a living non-player, not blacklisted, allowed as a boss and weak enough,
 * then asks SoulCageData for a filled copy, removes the entity and gives the player the filled
 * cage. Every query for stack limit, display name, tooltip, glint and icon reads the filled state
 * from SoulCageData. A rejected capture sends a translated chat message and still returns true.
 */
package com.evlanor.raisoulforge.item;

import com.evlanor.raisoulforge.CreativeTabRaiSoulForge;
import com.evlanor.raisoulforge.ModConfig;
import com.evlanor.raisoulforge.util.SoulCageData;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

/**
 * Binds a living entity's identity into an item. The capture logic
 * lives in {@link #func_111207_a}, which runs when the cage is used on an entity.
 */
public class ItemSoulCage extends Item
{
    @SideOnly(Side.CLIENT)
    private IIcon iconEmpty;
    @SideOnly(Side.CLIENT)
    private IIcon iconFilled;

    public ItemSoulCage()
    {
        this.func_77625_d(16);
        this.func_77656_e(0);
        this.func_77637_a(CreativeTabRaiSoulForge.INSTANCE);
        this.func_77655_b("raisoulforge.soul_cage");
    }

    @Override
    public int getItemStackLimit(ItemStack stack)
    {
        // A filled cage never stacks; empty cages stack to 16, matching the constructor.
        return SoulCageData.isFilled(stack) ? 1 : 16;
    }

    @Override
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target)
    {
        if (player == null || target == null) return false;

        // The client only reports whether an empty cage was used; all checks and the capture
        // itself run on the server.
        if (player.field_70170_p.field_72995_K) {
            return !SoulCageData.isFilled(stack);
        }

        // Filled cages, players and dead targets return false, so the interaction is not consumed.
        if (SoulCageData.isFilled(stack)) return false;
        if (target instanceof EntityPlayer) return false;
        if (!target.func_70089_S()) return false;

        if (SoulCageData.isBlacklisted(target)) {
            reject(player, "raisoulforge.msg.blacklisted");
            // Returning true after a rejection still consumes the interaction.
            return true;
        }
        boolean isBoss = SoulCageData.isBossEntity(target);
        if (isBoss && !ModConfig.allowCapturingBosses) {
            reject(player, "raisoulforge.msg.no_bosses");
            return true;
        }

        // The threshold is a fraction of max health: with max 20 and 0.5, the target must be at or
        // below 10 health, and the message shows ceil(50.0) = 50. A value of 1.0 or more, or a max
        // health of 0, skips the check.
        double threshold = isBoss ? ModConfig.bossCaptureHealth : ModConfig.normalCaptureHealth;
        if (threshold < 1.0d) {
            float max = target.func_110138_aP();
            if (max > 0.0f && target.func_110143_aJ() > max * threshold) {
                reject(player, isBoss ? "raisoulforge.msg.weaken_boss"
                    : "raisoulforge.msg.weaken",
                    String.valueOf((int) Math.ceil(threshold * 100.0d)));
                return true;
            }
        }

        // If no filled cage can be built, the entity is left untouched.
        ItemStack filled = SoulCageData.createFilledCage(stack, target);
        if (filled == null) {
            reject(player, "raisoulforge.msg.cannot_capture");
            return true;
        }

        // Removes the target only after the filled cage exists.
        target.func_70106_y();

        // consume one empty cage (unless creative) and hand out the filled one
        if (!player.field_71075_bZ.field_75098_d) {
            stack.field_77994_a--;
            if (stack.field_77994_a <= 0) {
                // The last empty cage becomes the filled one in place, so the caller, which clears a
                // used-up held stack, keeps it. Otherwise the filled cage goes into the inventory, or
                // is dropped at the player when the inventory is full.
                stack.field_77994_a = 1;
                // Copies the filled cage's NBT onto the held stack, turning it into the filled
                // cage.
                stack.func_77982_d(filled.func_77978_p());
            } else if (!player.field_71071_by.func_70441_a(filled)) {
                player.func_70099_a(filled, 0.5f);
            }
        } else {
            // Creative mode leaves the empty cage stack unchanged and only adds the filled one.
            if (!player.field_71071_by.func_70441_a(filled)) {
                player.func_70099_a(filled, 0.5f);
            }
        }

        player.field_70170_p.func_72956_a(player, "mob.endermen.portal", 0.6F, 1.4F);
        // Pushes the inventory changes to the client right away.
        player.field_71069_bz.func_75142_b();
        return true;
    }

    private static void reject(EntityPlayer player, String key, Object... args)
    {
        player.func_145747_a(new ChatComponentTranslation(key, args));
    }

    @Override
    public String func_77653_i(ItemStack stack)
    {
        String base = super.func_77653_i(stack);
        if (!SoulCageData.isFilled(stack)) return base;
        // Only filled cages get the mob name appended to the base name.
        return base + " (" + SoulCageData.getMobDisplayName(stack) + ")";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced)
    {
        if (!SoulCageData.isFilled(stack)) {
            tooltip.add(EnumChatFormatting.GRAY
                + StatCollector.func_74838_a("raisoulforge.tooltip.cage.empty"));
            return;
        }

        tooltip.add(EnumChatFormatting.AQUA
            + StatCollector.func_74837_a("raisoulforge.tooltip.cage.mob", SoulCageData.getMobDisplayName(stack)));
        if (SoulCageData.isBoss(stack)) {
            tooltip.add(EnumChatFormatting.LIGHT_PURPLE
                + StatCollector.func_74838_a("raisoulforge.tooltip.cage.boss"));
        }
        if (advanced) {
            // With advanced tooltips on, the stored entity id is shown as well.
            tooltip.add(EnumChatFormatting.DARK_GRAY + SoulCageData.getEntityId(stack));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean hasEffect(ItemStack stack, int pass)
    {
        // Cages holding a boss show the enchantment glint.
        return SoulCageData.isBoss(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register)
    {
        this.iconEmpty = register.func_94245_a("raisoulforge:soul_cage");
        this.iconFilled = register.func_94245_a("raisoulforge:soul_cage_filled");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass)
    {
        return SoulCageData.isFilled(stack) ? iconFilled : iconEmpty;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack)
    {
        return SoulCageData.isFilled(stack) ? iconFilled : iconEmpty;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta)
    {
        // Metadata carries no filled state, so the meta-based lookup always returns the empty
        // icon.
        return iconEmpty;
    }
}
