// Stand-in of Forge 1.7.10: holds one fluid up to a capacity.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidTank {
    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    public int getCapacity() {
        return capacity;
    }

    public FluidTankInfo getInfo() {
        return new FluidTankInfo(this);
    }

    /** Takes what fits of the fluid it holds (any fluid while empty); returns the amount taken. */
    public int fill(FluidStack resource, boolean doFill) {
        if (resource == null || fluid != null && !fluid.isFluidEqual(resource)) {
            return 0;
        }
        int filled = Math.max(0, Math.min(capacity - getFluidAmount(), resource.amount));
        // Posts no FluidEvent, as Forge's tank does when bound to a tile entity.
        if (doFill && filled > 0) {
            fluid = new FluidStack(resource.getFluid(), getFluidAmount() + filled);
        }
        return filled;
    }

    public FluidStack drain(int maxDrain, boolean doDrain) {
        // A maxDrain of zero or less gives null here, while Forge returns null only for an empty
        // tank.
        if (fluid == null || maxDrain <= 0) {
            return null;
        }
        FluidStack drained = new FluidStack(fluid.getFluid(), Math.min(maxDrain, fluid.amount));
        if (doDrain) {
            fluid.amount -= drained.amount;
            if (fluid.amount <= 0) {
                fluid = null;
            }
        }
        return drained;
    }

    public FluidTank readFromNBT(NBTTagCompound tag) {
        fluid = tag.func_150297_b("Empty", 8) ? null : FluidStack.loadFluidStackFromNBT(tag);
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        if (fluid == null) {
            tag.func_74778_a("Empty", "");
        } else {
            fluid.writeToNBT(tag);
        }
        return tag;
    }
}
