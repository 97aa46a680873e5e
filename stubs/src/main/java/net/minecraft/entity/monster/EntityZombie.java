// Stand-in of Minecraft 1.7.10: the zombie, which drops rotten flesh.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityZombie extends EntityLivingBase {
    public EntityZombie(World world) {
        super(world);
        func_70105_a(0.6F, 1.8F);
    }

    /** 0 to 2 rotten flesh, and up to the looting level more. */
    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        int count = field_70146_Z.nextInt(3) + field_70146_Z.nextInt(looting + 1);
        if (count > 0) {
            func_70099_a(new ItemStack(Items.field_151078_bh, count, 0), 0.0F);
        }
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        return 5;
    }
}
