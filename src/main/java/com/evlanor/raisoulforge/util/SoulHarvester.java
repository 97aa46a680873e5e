package com.evlanor.raisoulforge.util;

import com.mojang.authlib.GameProfile;
import com.evlanor.raisoulforge.ModConfig;
import com.evlanor.raisoulforge.RaiSoulForge;
import com.evlanor.raisoulforge.handler.DropCaptureHandler;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

/**
 * Harvests the death drops of a stored mob. The soul is never released into the
 * world: the mob is rebuilt from NBT and killed by an internal FakePlayer, its
 * drops are captured into a list, and it can be moved out of earshot so its
 * death sound is muted.
 */
public final class SoulHarvester {

    private SoulHarvester() {}

    /** Result of one harvest. */
    public static final class Result {
        public final List<ItemStack> drops = new ArrayList<ItemStack>();
        public int experience;
    }

    /**
     * A fixed profile lets every harvest reuse one fake player per world instead of creating new
     * ones.
     */
    private static final GameProfile PROFILE = new GameProfile(
            UUID.fromString("5f4b1c62-8f0e-4a1b-9d33-2c7a5e6d9f10"), "[RaiSoulForge]");

    // Cached reflection handles, looked up once.
    private static Method getExperiencePoints;
    private static Field recentlyHit;
    private static Field attackingPlayer;
    /**
     * This is set before the lookups, so a failed lookup is never retried and its handle stays
     * null.
     */
    private static boolean reflectionInitialised = false;

    /**
     * Runs the full harvest. Returns null when the blob cannot be turned into a
     * living mob or errors out mid-death.
     */
    public static Result harvest(WorldServer world, ItemStack cage,
                                 double x, double y, double z, int lootingLevel) {
        initReflection();

        final EntityLivingBase entity = SoulCageData.createEntity(cage, world);
        if (entity == null) {
            return null;
        }

        // The killer is built first because the experience lookup takes the player as an argument.
        final FakePlayer killer = prepareKiller(world, lootingLevel, x, y, z);
        final DamageSource source = DamageSource.func_76365_a(killer);

        // Spawn at the machine, or far out of the world to mute its death sound.
        final double spawnY = ModConfig.playMobDeathSounds ? y : 320.0D;
        entity.func_70012_b(x, spawnY, z, 0.0F, 0.0F);

        final Result result = new Result();
        // The experience value is read while the mob is still alive, before any damage.
        result.experience = readExperience(entity, killer);

        // Capture must begin before any damage so every drop spawned during death lands in
        // result.drops. The finally block always ends it, even when the harvest fails.
        DropCaptureHandler.begin(entity, result.drops);
        try {
            // Restore full health before the kill.
            entity.func_70606_j(entity.func_110138_aP());
            // Without clearing this, the max-damage hit could be ignored as arriving during
            // invulnerability.
            entity.field_70172_ad = 0; // clear damage immunity frames
            // Normal damage path first.
            entity.func_70097_a(source, Float.MAX_VALUE);
            // Force the death if the damage did not kill it.
            if (entity.func_70089_S()) {
                markKilledByPlayer(entity, killer);
                entity.func_70606_j(0.0F);
                entity.func_70645_a(source);
            }
        } catch (Throwable t) {
            // Abort the harvest on any failure.
            RaiSoulForge.log.warn("Failed to harvest " + SoulCageData.getEntityId(cage), t);
            return null;
        } finally {
            DropCaptureHandler.end();
            // The rebuilt mob is always marked dead, whether it died normally, was forced, or
            // threw.
            entity.func_70106_y();
        }

        return result;
    }

    private static FakePlayer prepareKiller(WorldServer world, int lootingLevel,
                                            double x, double y, double z) {
        final FakePlayer killer = FakePlayerFactory.get(world, PROFILE);
        killer.func_70107_b(x, y, z);
        // Slot 0 is selected so the held item is the looting sword. The fake player is shared, so
        // a level of 0 or less must clear the slot or an earlier sword would carry over.
        killer.field_71071_by.field_70461_c = 0;
        if (lootingLevel > 0) {
            final ItemStack sword = new ItemStack(Items.field_151048_u);
            sword.func_77966_a(Enchantment.field_77335_o, lootingLevel);
            killer.field_71071_by.field_70462_a[0] = sword;
        } else {
            killer.field_71071_by.field_70462_a[0] = null;
        }
        return killer;
    }

    private static int readExperience(EntityLivingBase entity, EntityPlayer killer) {
        if (getExperiencePoints == null) {
            return 0;
        }
        try {
            final Object value = getExperiencePoints.invoke(entity, killer);
            // Non-integer results count as 0, and negative values are clamped to 0.
            return value instanceof Integer ? Math.max(0, (Integer) value) : 0;
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Marks the mob as killed by our fake player so its death routine awards
     * player-kill-only drops. Best-effort: if the fields cannot be found we
     * simply carry on.
     */
    private static void markKilledByPlayer(EntityLivingBase entity, FakePlayer killer) {
        try {
            if (recentlyHit != null) {
                recentlyHit.setInt(entity, 100);
            }
            if (attackingPlayer != null) {
                attackingPlayer.set(entity, killer);
            }
        } catch (Throwable ignored) {
            // Reflection mismatch: degrade gracefully.
        }
    }

    /**
     * The synchronized flag check makes the lookups run only once, even if harvests start on
     * several threads.
     */
    private static synchronized void initReflection() {
        if (reflectionInitialised) {
            return;
        }
        reflectionInitialised = true;
        try {
            getExperiencePoints = ReflectionHelper.findMethod(EntityLivingBase.class, null,
                    new String[]{"getExperiencePoints", "func_70693_a"}, EntityPlayer.class);
            getExperiencePoints.setAccessible(true);
        } catch (Throwable t) {
            RaiSoulForge.log.warn("Could not find EntityLivingBase#getExperiencePoints, liquid XP output will be 0", t);
        }
        recentlyHit = findField("recentlyHit", "field_70718_bc");
        attackingPlayer = findField("attackingPlayer", "field_70717_bb");
    }

    /**
     * The names are tried in order, and the first one is used in the warning.
     */
    private static Field findField(String... names) {
        try {
            final Field field = ReflectionHelper.findField(EntityLivingBase.class, names);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            RaiSoulForge.log.warn("Could not find EntityLivingBase#" + names[0]
                    + "; rare drops may be missing for mobs that resist direct damage", t);
            return null;
        }
    }
}
