// Stand-in of Forge 1.7.10: the items that hold a fixed amount of fluid, filled and empty.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public final class FluidContainerRegistry {
    private static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

    private FluidContainerRegistry() {}

    public static boolean registerFluidContainer(FluidStack fluid, ItemStack filled, ItemStack empty) {
        // This always adds, even a filled item that is already listed, where Forge returns false
        // for a duplicate filled container.
        return containers.add(new FluidContainerData(fluid, filled, empty));
    }

    public static boolean isEmptyContainer(ItemStack stack) {
        for (FluidContainerData data : containers) {
            if (data.emptyContainer.func_77969_a(stack)) {
                return true;
            }
        }
        return false;
    }

    /** A copy of the filled item when the fluid is the container's and at least its amount, else null. */
    public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack empty) {
        for (FluidContainerData data : containers) {
            if (data.emptyContainer.func_77969_a(empty) && data.fluid.isFluidEqual(fluid) && fluid.amount >= data.fluid.amount) {
                return data.filledContainer.func_77946_l();
            }
        }
        return null;
    }

    public static FluidStack getFluidForFilledItem(ItemStack filled) {
        for (FluidContainerData data : containers) {
            if (data.filledContainer.func_77969_a(filled)) {
                return data.fluid.copy();
            }
        }
        return null;
    }

    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer;
        public final ItemStack emptyContainer;

        public FluidContainerData(FluidStack fluid, ItemStack filled, ItemStack empty) {
            this.fluid = fluid;
            this.filledContainer = filled;
            this.emptyContainer = empty;
        }
    }
}
