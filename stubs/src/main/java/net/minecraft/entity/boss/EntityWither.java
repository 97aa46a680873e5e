// Stand-in of Minecraft 1.7.10: the Wither, a boss that drops a nether star.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityWither extends EntityLivingBase implements IBossDisplayData {
    public EntityWither(World world) {
        super(world);
        // Every hit lands here; the real Wither ignores damage while it is spawning.
        func_70105_a(0.9F, 3.5F);
    }

    @Override
    public float func_110138_aP() {
        return 300.0F;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        func_70099_a(new ItemStack(Items.field_151156_bN), 0.0F);
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        return 50;
    }
}
