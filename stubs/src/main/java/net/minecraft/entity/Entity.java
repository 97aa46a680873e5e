// Stand-in of Minecraft 1.7.10: something in a world, with a position, a size and its NBT data.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70128_L;
    public int field_70172_ad;
    /** The world's random, so that a seeded world gives the same drops. */
    protected Random field_70146_Z;
    protected UUID field_96093_i = UUID.randomUUID();
    /** Forge: while set, dropped items are kept in capturedDrops instead of spawning. */
    public boolean captureDrops;
    public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();

    public Entity(World world) {
        field_70170_p = world;
        // The world's random is shared here; the real Entity always makes its own new Random.
        field_70146_Z = world == null ? new Random() : world.field_73012_v;
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_70029_a(World world) {
        field_70170_p = world;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        // A stack of size 0 still gives an item here; the real method returns null for it and
        // gives a dropped item a pickup delay.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        if (captureDrops) {
            capturedDrops.add(item);
        } else {
            field_70170_p.func_72838_d(item);
        }
        return item;
    }

    /** Writes "id" and the entity's data; false for a dead entity or one without an id. */
    public boolean func_70039_c(NBTTagCompound tag) {
        String id = EntityList.func_75621_b(this);
        if (field_70128_L || id == null) {
            return false;
        }
        tag.func_74778_a("id", id);
        func_70109_d(tag);
        return true;
    }

    public void func_70109_d(NBTTagCompound tag) {
        // Only the position and UUID are saved here; the real method also saves motion, rotation,
        // fall distance, fire and air.
        NBTTagList pos = new NBTTagList();
        pos.func_74742_a(new NBTTagDouble(field_70165_t));
        pos.func_74742_a(new NBTTagDouble(field_70163_u));
        pos.func_74742_a(new NBTTagDouble(field_70161_v));
        tag.func_74782_a("Pos", pos);
        tag.func_74772_a("UUIDMost", field_96093_i.getMostSignificantBits());
        tag.func_74772_a("UUIDLeast", field_96093_i.getLeastSignificantBits());
        func_70014_b(tag);
    }

    public void func_70020_e(NBTTagCompound tag) {
        NBTTagList pos = tag.func_150295_c("Pos", 6);
        func_70107_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
        if (tag.func_150297_b("UUIDMost", 4)) {
            field_96093_i = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
        }
        func_70037_a(tag);
    }

    protected void func_70014_b(NBTTagCompound tag) {}

    protected void func_70037_a(NBTTagCompound tag) {}
}
