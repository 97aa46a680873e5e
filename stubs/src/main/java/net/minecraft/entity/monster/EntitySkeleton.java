// Stand-in of Minecraft 1.7.10: the skeleton; type 1 is the wither skeleton.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySkeleton extends EntityLivingBase {
    private byte type;

    public EntitySkeleton(World world) {
        super(world);
    }

    public void func_82201_a(int skeletonType) {
        type = (byte) skeletonType;
    }

    /** 0 to 2 bones, or 0 to 1 coal for a wither skeleton. */
    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // Looting is ignored here; the real skeleton also drops arrows, or bones as well for a
        // wither skeleton, and looting raises each count.
        int count = field_70146_Z.nextInt(type == 1 ? 2 : 3);
        if (count > 0) {
            func_70099_a(new ItemStack(type == 1 ? Items.field_151044_h : Items.field_151103_aS, count, 0), 0.0F);
        }
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        return 5;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74774_a("SkeletonType", type);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        type = tag.func_74771_c("SkeletonType");
    }
}
