// Stand-in of Forge 1.7.10: a fluid type.
package net.minecraftforge.fluids;

import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected int luminosity;
    protected int density = 1000;
    protected int viscosity = 1000;
    protected IIcon stillIcon;
    protected IIcon flowingIcon;

    public Fluid(String fluidName) {
        // The name is kept as given here, while Forge lowercases the fluid name.
        this.fluidName = fluidName;
        this.unlocalizedName = fluidName;
    }

    public Fluid setLuminosity(int luminosity) {
        this.luminosity = luminosity;
        return this;
    }

    public Fluid setDensity(int density) {
        this.density = density;
        return this;
    }

    public Fluid setViscosity(int viscosity) {
        this.viscosity = viscosity;
        return this;
    }

    public Fluid setUnlocalizedName(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String getName() {
        return fluidName;
    }

    public String getUnlocalizedName() {
        return "fluid." + unlocalizedName;
    }

    public String getLocalizedName() {
        return StatCollector.func_74838_a(getUnlocalizedName());
    }

    public Fluid setIcons(IIcon still, IIcon flowing) {
        stillIcon = still;
        flowingIcon = flowing;
        return this;
    }

    public IIcon getStillIcon() {
        return stillIcon;
    }
}
