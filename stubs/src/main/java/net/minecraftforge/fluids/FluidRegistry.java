// Stand-in of Forge 1.7.10: the fluids by name; the first to register a name owns it.
package net.minecraftforge.fluids;

import cpw.mods.fml.common.Loader;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FluidRegistry {
    private static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();
    /** Fluid name to the id of the mod that was loading when it was registered. */
    public static final Map<String, String> owners = new HashMap<String, String>();

    private FluidRegistry() {}

    /** False when the name is taken already. */
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName())) {
            return false;
        }
        fluids.put(fluid.getName(), fluid);
        owners.put(fluid.getName(), Loader.modId);
        return true;
    }

    public static boolean isFluidRegistered(String name) {
        return fluids.containsKey(name);
    }

    public static Fluid getFluid(String name) {
        return fluids.get(name);
    }

    public static Map<String, Fluid> getRegisteredFluids() {
        return new LinkedHashMap<String, Fluid>(fluids);
    }
}
