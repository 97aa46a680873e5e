// Stand-in of Minecraft 1.7.10: the entity ids, and entities made from NBT.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class EntityList {
    private static final Map<String, Class<? extends Entity>> field_75625_b = new HashMap<String, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, String> field_75626_c = new HashMap<Class<? extends Entity>, String>();

    static {
        func_75618_a(EntityZombie.class, "Zombie");
        func_75618_a(EntitySkeleton.class, "Skeleton");
        func_75618_a(EntityWither.class, "WitherBoss");
    }

    private EntityList() {}

    /**
     * Takes no numeric id and overwrites silently; the real one needs an id and rejects one
     * already taken.
     */
    public static void func_75618_a(Class<? extends Entity> type, String id) {
        field_75625_b.put(id, type);
        field_75626_c.put(type, id);
    }

    public static String func_75621_b(Entity entity) {
        return field_75626_c.get(entity.getClass());
    }

    /** The entity registered for the tag's "id", read from the tag; null for an unknown id. */
    public static Entity func_75615_a(NBTTagCompound tag, World world) {
        Class<? extends Entity> type = field_75625_b.get(tag.func_74779_i("id"));
        if (type == null) {
            return null;
        }
        try {
            Entity entity = type.getConstructor(World.class).newInstance(world);
            entity.func_70020_e(tag);
            return entity;
        } catch (ReflectiveOperationException e) {
            // Throws here; the real method logs the failure and returns null.
            throw new RuntimeException(e);
        }
    }
}
