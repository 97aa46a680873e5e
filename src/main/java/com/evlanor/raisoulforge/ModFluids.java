package com.evlanor.raisoulforge;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/** Registers the liquid XP fluid, reusing the canonical id if another mod already owns it. */
public final class ModFluids
{
    public static final String FLUID_NAME = "xpjuice";

    /** The xp juice fluid (ours or the pre-existing registrant's). */
    public static Fluid xpJuice;
    /** True if we created the fluid, false if we reused another mod's {@code xpjuice}. */
    public static boolean ownsFluid = false;

    private ModFluids()
    {
    }

    public static void register()
    {
        // An existing xpjuice keeps its own properties; ours apply only when the name is still
        // free.
        if (FluidRegistry.isFluidRegistered(FLUID_NAME))
        {
            xpJuice = FluidRegistry.getFluid(FLUID_NAME);
            ownsFluid = false;
            return;
        }
        Fluid juice = new Fluid(FLUID_NAME)
                .setLuminosity(10)
                .setDensity(800)
                .setViscosity(1500)
                .setUnlocalizedName("raisoulforge.xpjuice");
        // registerFluid returns false if the name is already taken, so ownsFluid follows that
        // result, and xpJuice is re-read so it always points at the registered instance.
        ownsFluid = FluidRegistry.registerFluid(juice);
        xpJuice = FluidRegistry.getFluid(FLUID_NAME);
    }
}
