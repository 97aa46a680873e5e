// Stand-in of Minecraft 1.7.10: the slots a player works with, and the listeners told of them.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Container {
    public List field_75151_b = new ArrayList();
    protected List field_75149_d = new ArrayList();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    public void func_75132_a(ICrafting crafting) {
        field_75149_d.add(crafting);
    }

    public void func_75142_b() {}

    public void func_75137_b(int id, int value) {}

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /**
     * Moves the stack into slots start..end-1 (from the end when asked): onto equal stacks first,
     * then into empty slots, up to the item's stack limit. True when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean fromEnd) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = func_75139_a(fromEnd ? end - 1 - n : start + n);
                ItemStack in = slot.func_75211_c();
                boolean fits = pass == 0 ? stack.func_77969_a(in) && ItemStack.func_77970_a(stack, in) : in == null;
                int room = stack.func_77976_d() - (in == null ? 0 : in.field_77994_a);
                if (fits && room > 0) {
                    int move = Math.min(room, stack.field_77994_a);
                    if (in == null) {
                        slot.func_75215_d(stack.func_77979_a(move));
                    } else {
                        in.field_77994_a += move;
                        stack.field_77994_a -= move;
                        slot.func_75218_e();
                    }
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** The comparator signal: 0 when empty, else 1 to 15 by how full the slots are. */
    public static int func_94526_b(IInventory inventory) {
        if (inventory == null) {
            return 0;
        }
        float fullness = 0.0F;
        boolean any = false;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack != null) {
                fullness += stack.field_77994_a / (float) Math.min(inventory.func_70297_j_(), stack.func_77976_d());
                any = true;
            }
        }
        return any ? 1 + (int) (fullness / inventory.func_70302_i_() * 14.0F) : 0;
    }
}
