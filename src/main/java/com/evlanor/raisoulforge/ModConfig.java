package com.evlanor.raisoulforge;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;

/**
 * All tunable values.
 */
public final class ModConfig
{
    private ModConfig()
    {
    }

    // --- machine ----------------------------------------------------------
    /** Ticks per extraction cycle, indexed by Speed-upgrade tier (0 = no speed upgrade). */
    public static int[] cycleTicks = {200, 150, 110, 75, 45, 20};
    /** Millibuckets of liquid XP generated per experience point extracted. */
    public static int mbPerXp = 20;
    /** Internal tank capacity in millibuckets (kept below 32767 for GUI syncing). */
    public static int tankCapacity = 16000;
    /** When true, boss cages do nothing until a Boss Upgrade is installed. */
    public static boolean requireBossUpgrade = true;
    /** When true, the mob's death sound plays on every cycle. */
    public static boolean playMobDeathSounds = false;
    /** When true, a redstone signal switches the machine off. */
    public static boolean redstoneDisables = false;

    // --- soul cage --------------------------------------------------------
    public static boolean allowCapturingBosses = true;
    /** A normal mob must be at/under this fraction of its max health to be capturable. */
    public static double normalCaptureHealth = 1.0D;
    /** A boss must be at/under this fraction of its max health to be capturable. */
    public static double bossCaptureHealth = 0.25D;
    /** Entity ids that can never be captured, e.g. "EnderDragon". */
    public static Set<String> blacklist = Collections.emptySet();
    /** Extra entity ids to treat as bosses (on top of instanceof IBossDisplayData). */
    public static Set<String> extraBosses = Collections.emptySet();

    private static final String[] DEFAULT_BLACKLIST = {"EnderDragon"};
    private static final String[] DEFAULT_EXTRA_BOSSES = new String[0];

    /**
     * Reads the configuration into this class's static fields and saves the file if any value
     * was added or corrected.
     */
    public static void load(File file)
    {
        Configuration cfg = new Configuration(file);
        cfg.load();

        // getIntList returns whatever the file holds, so the length and minimum are enforced
        // below.
        cycleTicks = cfg.get(
                "machine",
                "cycleTicks",
                new int[] {200, 150, 110, 75, 45, 20},
                "Ticks per soul extraction cycle. Entry 0 is used without a Speed upgrade, entry N with Speed tier N.")
                .getIntList();
        // Any other length, including empty, falls back to all six defaults; an empty array would
        // make cycleTicksFor index -1. Only the in-memory value is replaced, not the file.
        if (cycleTicks.length != 6)
        {
            cycleTicks = new int[] {200, 150, 110, 75, 45, 20};
        }
        for (int i = 0; i < cycleTicks.length; i++)
        {
            // Zero or negative ticks become 1, e.g. {200, 0, -5, ...} turns into {200, 1, 1, ...};
            // this is not written back either.
            if (cycleTicks[i] < 1)
            {
                cycleTicks[i] = 1;
            }
        }

        // getInt takes name before category, the reverse of get. Range 0..1000; at the default of
        // 20, 5 experience points give 100 mB, and 0 yields no fluid.
        mbPerXp = cfg.getInt(
                "mbPerExperiencePoint",
                "machine",
                20,
                0,
                1000,
                "Millibuckets of liquid XP generated per experience point. 20 matches OpenBlocks/EnderIO XP Juice.");
        // The upper bound of 32000 keeps capacity below the 32767 limit noted for GUI syncing.
        tankCapacity = cfg.getInt(
                "tankCapacity",
                "machine",
                16000,
                1000,
                32000,
                "Size of the internal liquid XP tank in mB. Kept under 32767 for GUI syncing reasons.");
        requireBossUpgrade = cfg.getBoolean(
                "requireBossUpgrade", "machine", true, "Boss cages only run when the Boss upgrade is installed.");
        playMobDeathSounds = cfg.getBoolean(
                "playMobDeathSounds", "machine", false, "Play the mob's death sound on every cycle.");
        redstoneDisables = cfg.getBoolean(
                "redstoneDisables", "machine", false, "When true, a redstone signal switches the machine off.");

        allowCapturingBosses = cfg.getBoolean(
                "allowCapturingBosses", "cage", true, "Whether bosses can be captured into a soul cage at all.");
        // get takes category before name, unlike getInt and getBoolean. Health can't exceed max
        // health, so the default of 1.0 lets every mob pass.
        normalCaptureHealth = cfg.get(
                "cage",
                "normalCaptureHealthFraction",
                1.0D,
                "A normal mob must be at or below this fraction of its max health to be captured. 1.0 disables the check.",
                0.01D,
                1.0D)
                .getDouble();
        // Example: a boss with 200 max health must be at 50 health or below at the default of
        // 0.25.
        bossCaptureHealth = cfg.get(
                "cage",
                "bossCaptureHealthFraction",
                0.25D,
                "A boss must be at or below this fraction of its max health to be captured.",
                0.01D,
                1.0D)
                .getDouble();
        // Ids are matched exactly as written, case included; duplicates collapse and an empty list
        // gives an empty set.
        blacklist = toSet(cfg.getStringList(
                "blacklist", "cage", DEFAULT_BLACKLIST, "Entity ids that can never be captured, e.g. EnderDragon."));
        extraBosses = toSet(cfg.getStringList(
                "extraBosses",
                "cage",
                DEFAULT_EXTRA_BOSSES,
                "Extra entity ids to treat as bosses, on top of everything implementing IBossDisplayData."));

        // The file is rewritten only when Forge added a missing key or changed a value.
        if (cfg.hasChanged())
        {
            cfg.save();
        }
    }

    /**
     * Builds a new mutable HashSet in place of the immutable empty sets the fields start with.
     */
    private static Set<String> toSet(String[] values)
    {
        Set<String> set = new HashSet<String>();
        set.addAll(Arrays.asList(values));
        return set;
    }

    /** Ticks-per-cycle for the given total Speed-upgrade tier, clamped into range. */
    public static int cycleTicksFor(int speedTier)
    {
        if (speedTier < 0)
        {
            speedTier = 0;
        }
        if (speedTier >= cycleTicks.length)
        {
            speedTier = cycleTicks.length - 1;
        }
        return cycleTicks[speedTier];
    }
}
