/*
 * Checks ModConfig's file handling: the first load writes a complete default file into a temp dir,
 * and each later test rewrites that text with one or more edits and loads it again. The helper
 * load reports whether ModConfig left the edited file as written, which separates values corrected
 * only in memory from values rewritten on disk. Tests then read the results back from ModConfig's
 * static fields.
 */
package com.evlanor.raisoulforge;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest extends ModTest
{
    /**
     * Default cycle lengths for speed tiers 0 to 5; DEFAULT_TICKS is the same list as written in
     * the file, with eight-space indents.
     */
    static final int[] TICKS = {200, 150, 110, 75, 45, 20};
    static final String DEFAULT_TICKS = "200\n        150\n        110\n        75\n        45\n        20\n";

    @TempDir
    File dir;
    File file;
    String defaults;

    static String read(File file) throws Exception
    {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @BeforeEach
    void firstStart() throws Exception
    {
        file = new File(dir, "config/raisoulforge.cfg");
        ModConfig.load(file);
        // defaults keeps the freshly written text as the base for every edit.
        defaults = read(file);
    }

    /** Loads the default file with one edit; true when the file was left as edited. */
    boolean load(String from, String to) throws Exception
    {
        // The edit must find its text, otherwise a test could pass without changing anything.
        assertTrue(defaults.contains(from));
        String edited = defaults.replace(from, to);
        Files.write(file.toPath(), edited.getBytes(StandardCharsets.UTF_8));
        ModConfig.load(file);
        return read(file).equals(edited);
    }

    @Test
    void firstStartWritesEveryKeyWithItsDefault()
    {
        // Counts key lines: a newline, four spaces, one of the type letters I, D, B or S, then a
        // colon; there are 11.
        assertEquals(11, defaults.split("\n    [IDBS]:").length - 1);
        assertArrayEquals(TICKS, ModConfig.cycleTicks);
        assertEquals(20, ModConfig.mbPerXp);
        assertEquals(16000, ModConfig.tankCapacity);
        assertTrue(ModConfig.requireBossUpgrade && ModConfig.allowCapturingBosses);
        assertFalse(ModConfig.playMobDeathSounds || ModConfig.redstoneDisables);
        assertEquals(1.0D, ModConfig.normalCaptureHealth);
        assertEquals(0.25D, ModConfig.bossCaptureHealth);
        assertEquals(new HashSet<String>(Arrays.asList("EnderDragon")), ModConfig.blacklist);
        assertTrue(ModConfig.extraBosses.isEmpty());
    }

    @Test
    void editedValuesAreReadBack() throws Exception
    {
        // The tick list is replaced first, so "=20\n" then only matches the mbPerExperiencePoint
        // line.
        defaults = defaults.replace(DEFAULT_TICKS, "100\n80\n60\n40\n20\n10\n").replace("=20\n", "=5\n")
                .replace("requireBossUpgrade=true", "requireBossUpgrade=false").replace("EnderDragon", "Zombie\nSkeleton");
        assertTrue(load("S:extraBosses <\n", "S:extraBosses <\nZombie\n"));
        assertArrayEquals(new int[] {100, 80, 60, 40, 20, 10}, ModConfig.cycleTicks);
        // cycleTicksFor(3) reads index 3 of the edited list, 40.
        assertEquals(40, ModConfig.cycleTicksFor(3));
        assertEquals(5, ModConfig.mbPerXp);
        assertFalse(ModConfig.requireBossUpgrade);
        assertEquals(new HashSet<String>(Arrays.asList("Zombie", "Skeleton")), ModConfig.blacklist);
        assertEquals(new HashSet<String>(Arrays.asList("Zombie")), ModConfig.extraBosses);
    }

    @Test
    void cycleTicksOfAnotherLengthFallBackInMemoryAndTicksBelowOneBecomeOne() throws Exception
    {
        // With four values or none, the file is kept as written but the array in memory falls back
        // to the six defaults.
        for (String ticks : new String[] {"1\n2\n3\n4\n", ""}) {
            assertTrue(load(DEFAULT_TICKS, ticks));
            assertArrayEquals(TICKS, ModConfig.cycleTicks);
        }
        // 0 and -5 are each raised to 1 while the other entries stay.
        assertTrue(load(DEFAULT_TICKS, "200\n0\n-5\n75\n45\n20\n"));
        assertArrayEquals(new int[] {200, 1, 1, 75, 45, 20}, ModConfig.cycleTicks);
    }

    @Test
    void numbersAreClampedIntoTheirRange() throws Exception
    {
        // Out-of-range numbers are clamped: 5000 gives 1000, -3 gives 0, and a tank of 50 gives
        // 1000.
        load("mbPerExperiencePoint=20", "mbPerExperiencePoint=5000");
        assertEquals(1000, ModConfig.mbPerXp);
        load("mbPerExperiencePoint=20", "mbPerExperiencePoint=-3");
        assertEquals(0, ModConfig.mbPerXp);
        load("tankCapacity=16000", "tankCapacity=50");
        assertEquals(1000, ModConfig.tankCapacity);
    }

    @Test
    void anUnchangedCompleteFileIsNotRewritten()
    {
        // Backdating the file and loading again must leave the timestamp, which shows the file was
        // not written.
        assertTrue(file.setLastModified(1000000000L));
        ModConfig.load(file);
        assertEquals(1000000000L, file.lastModified());
    }
}
