package com.evlanor.raisoulforge.util;

import com.evlanor.raisoulforge.ModConfig;
import com.evlanor.raisoulforge.RaiSoulForge;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

/**
 * Helpers around the packed soul stored in a filled soul cage's NBT.
 */
public final class SoulCageData {

    public static final String TAG_ROOT = "RaiSoulForge";
    public static final String TAG_ENTITY = "Entity";
    public static final String TAG_ENTITY_ID = "EntityId";
    public static final String TAG_BOSS = "Boss";

    private SoulCageData() {}

    /** Whether this stack is a filled soul cage. */
    public static boolean isFilled(ItemStack stack) {
        return getRoot(stack) != null;
    }

    /** Returns the root compound if this stack carries a soul, or null. */
    private static NBTTagCompound getRoot(ItemStack stack) {
        if (stack == null || !stack.func_77942_o()) {
            return null;
        }
        final NBTTagCompound tag = stack.func_77978_p();
        // Type 10 is the NBT compound type; a root key holding any other type counts as no soul.
        if (!tag.func_150297_b(TAG_ROOT, 10)) {
            return null;
        }
        final NBTTagCompound root = tag.func_74775_l(TAG_ROOT);
        // A root without an entity compound is treated as empty, so every getter below returns
        // null or false for it.
        return root.func_150297_b(TAG_ENTITY, 10) ? root : null;
    }

    /** Vanilla entity id (eg "Zombie") of the stored soul, or null. */
    public static String getEntityId(ItemStack stack) {
        final NBTTagCompound root = getRoot(stack);
        // This is non-null once getRoot found an entity compound; the id key itself is not checked
        // here.
        return root == null ? null : root.func_74779_i(TAG_ENTITY_ID);
    }

    /** The packed entity NBT, or null. Callers must not mutate this. */
    public static NBTTagCompound getEntityNBT(ItemStack stack) {
        final NBTTagCompound root = getRoot(stack);
        return root == null ? null : root.func_74775_l(TAG_ENTITY);
    }

    /** Whether the stored soul is a boss. */
    public static boolean isBoss(ItemStack stack) {
        final NBTTagCompound root = getRoot(stack);
        return root != null && root.func_74767_n(TAG_BOSS);
    }

    /**
     * Builds a filled cage from an empty one and a living entity. Returns null
     * when the entity can't be serialised or cannot be identified.
     */
    public static ItemStack createFilledCage(ItemStack emptyCage, EntityLivingBase entity) {
        final String id = EntityList.func_75621_b(entity);
        if (id == null || id.isEmpty()) {
            return null;
        }

        // Snapshot the entity; entities that refuse to be saved are rejected.
        final NBTTagCompound entityTag = new NBTTagCompound();
        try {
            // A false result means the entity declined to be saved, so no cage is made.
            if (!entity.func_70039_c(entityTag)) {
                return null;
            }
        } catch (Throwable t) {
            RaiSoulForge.log.warn("Could not serialise entity " + id + " into a soul cage", t);
            return null;
        }

        // Strip identity, riding and leash data so what we later revive is just a fresh mob.
        entityTag.func_82580_o("UUIDMost");
        entityTag.func_82580_o("UUIDLeast");
        entityTag.func_82580_o("Riding");
        entityTag.func_82580_o("RiddenByEntity");
        entityTag.func_82580_o("Leashed");
        entityTag.func_82580_o("Leash");

        final NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a(TAG_ENTITY, entityTag);
        root.func_74778_a(TAG_ENTITY_ID, id);
        // The boss flag is fixed at capture time from the live entity, so later edits to
        // extraBosses do not change existing cages.
        root.func_74757_a(TAG_BOSS, isBossEntity(entity));

        // A single cage of the same kind, carrying the packed soul.
        final ItemStack result = new ItemStack(emptyCage.func_77973_b(), 1, emptyCage.func_77960_j());
        final NBTTagCompound stackTag = new NBTTagCompound();
        stackTag.func_74782_a(TAG_ROOT, root);
        result.func_77982_d(stackTag);
        return result;
    }

    /**
     * Rebuilds a live entity from a copy of the packed NBT. Returns null if
     * recreation fails.
     */
    public static EntityLivingBase createEntity(ItemStack stack, World world) {
        final NBTTagCompound entityTag = getEntityNBT(stack);
        if (entityTag == null || world == null) {
            return null;
        }
        try {
            // This works on a copy so the stored soul stays unchanged and can be revived again.
            // The entity is only built here and is never added to the world.
            final Entity entity = EntityList.func_75615_a((NBTTagCompound) entityTag.func_74737_b(), world);
            if (!(entity instanceof EntityLivingBase)) {
                return null;
            }
            return (EntityLivingBase) entity;
        } catch (Throwable t) {
            RaiSoulForge.log.warn("Could not recreate entity " + getEntityId(stack) + " from a soul cage", t);
            return null;
        }
    }

    /** Whether an entity instance should be treated as a boss globally. */
    public static boolean isBossEntity(Entity entity) {
        if (entity instanceof IBossDisplayData) {
            return true;
        }
        final String id = EntityList.func_75621_b(entity);
        return id != null && ModConfig.extraBosses.contains(id);
    }

    /** Whether an entity instance is blacklisted from ever entering a cage. */
    public static boolean isBlacklisted(Entity entity) {
        final String id = EntityList.func_75621_b(entity);
        return id != null && ModConfig.blacklist.contains(id);
    }

    /** Display name of the stored mob, falling back to its id. */
    public static String getMobDisplayName(ItemStack stack) {
        final String id = getEntityId(stack);
        if (id == null || id.isEmpty()) {
            return "";
        }
        final NBTTagCompound entityTag = getEntityNBT(stack);
        // Skeleton and wither skeleton share the "Skeleton" id; the variant is
        // discriminated by the skeleton type.
        if ("Skeleton".equals(id) && entityTag != null && entityTag.func_74771_c("SkeletonType") == 1) {
            return translate("entity.witherSkeleton.name", "Wither Skeleton");
        }
        return translate("entity." + id + ".name", id);
    }

    private static String translate(String key, String fallback) {
        final String translated = StatCollector.func_74838_a(key);
        // An untranslated key comes back as the key itself, so equality with the key selects the
        // fallback.
        return translated != null && !translated.equals(key) ? translated : fallback;
    }
}
