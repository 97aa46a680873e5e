// Stand-in of Minecraft 1.7.10: a living entity, which takes hits, dies and drops its loot.
package net.minecraft.entity;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public abstract class EntityLivingBase extends Entity {
    private float health;
    /** Ticks since a player last hit it. */
    protected int field_70718_bc;
    protected EntityPlayer field_70717_bb;
    protected boolean field_70729_aU;

    public EntityLivingBase(World world) {
        super(world);
        health = func_110138_aP();
    }

    public float func_110138_aP() {
        return 20.0F;
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        health = Math.max(0.0F, Math.min(value, func_110138_aP()));
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    /** Ignored while hurt-resistant; a hit from a player marks the kill as the player's. */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Any hit during hurt resistance is ignored here; the real one lets a stronger hit through
        // for the difference and applies armor.
        if (field_70172_ad > 0 || !func_70089_S()) {
            return false;
        }
        field_70172_ad = 20;
        if (source.func_76346_g() instanceof EntityPlayer) {
            field_70718_bc = 100;
            field_70717_bb = (EntityPlayer) source.func_76346_g();
        }
        func_70606_j(health - amount);
        if (health <= 0.0F) {
            func_70645_a(source);
        }
        return true;
    }

    /** Collects the drops, posts LivingDropsEvent and spawns them unless it was cancelled. */
    public void func_70645_a(DamageSource source) {
        if (field_70729_aU) {
            return;
        }
        field_70729_aU = true;
        int looting = 0;
        ItemStack held = source.func_76346_g() instanceof EntityPlayer
                ? ((EntityPlayer) source.func_76346_g()).func_71045_bC() : null;
        NBTTagList enchantments = held == null ? null : held.func_77986_q();
        for (int i = 0; enchantments != null && i < enchantments.func_74745_c(); i++) {
            if (enchantments.func_150305_b(i).func_74765_d("id") == Enchantment.field_77335_o.field_77352_x) {
                looting = enchantments.func_150305_b(i).func_74765_d("lvl");
            }
        }
        // Drops also come on a client world here; the real one drops only on the server.
        captureDrops = true;
        capturedDrops.clear();
        func_70628_a(field_70718_bc > 0, looting);
        captureDrops = false;
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, capturedDrops, looting, field_70718_bc > 0))) {
            for (EntityItem item : capturedDrops) {
                field_70170_p.func_72838_d(item);
            }
        }
    }

    protected void func_70628_a(boolean recentlyHit, int looting) {}

    protected int func_70693_a(EntityPlayer player) {
        return 0;
    }

    public void func_70062_b(int slot, ItemStack stack) {}

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        // Only a float "Health" is written here; the real one writes a float "HealF" and a short
        // "Health".
        tag.func_74776_a("Health", health);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        if (tag.func_150297_b("Health", 5)) {
            func_70606_j(tag.func_74760_g("Health"));
        }
    }
}
