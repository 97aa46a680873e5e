// Stand-in of Forge 1.7.10: what a tank holds and can hold.
package net.minecraftforge.fluids;

public final class FluidTankInfo {
    public final FluidStack fluid;
    public final int capacity;

    public FluidTankInfo(FluidTank tank) {
        fluid = tank.getFluid() == null ? null : tank.getFluid().copy();
        capacity = tank.getCapacity();
    }
}
