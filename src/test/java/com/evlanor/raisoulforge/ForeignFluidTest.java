/*
 * Registers a Fluid named xpjuice in the class's static block, then checks that the mod's startup
 * log names it as another mod's, that ModFluids uses that same instance and does not own it, and
 * that no icon handler was added, so the fluid has no still icon.
 */
package com.evlanor.raisoulforge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import org.junit.jupiter.api.Test;

/** Another mod registered xpjuice before this mod starts. */
class ForeignFluidTest
{
    /**
     * Kept so the test can compare ModFluids.xpJuice with it by identity.
     */
    static final Fluid FOREIGN = new Fluid("xpjuice");

    static {
        FluidRegistry.registerFluid(FOREIGN);
    }

    @Test
    void anotherModsXpJuiceIsUsedAndGetsNoIcons()
    {
        assertTrue(ModTest.START.contains("fluid xpjuice, another mod's\n"));
        assertSame(FOREIGN, ModFluids.xpJuice);
        assertFalse(ModFluids.ownsFluid);
        assertFalse(ModTest.START.contains("FluidIconHandler"));
        assertNull(FOREIGN.getStillIcon());
    }
}
