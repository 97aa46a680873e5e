// Stand-in of Minecraft 1.7.10: a player, with an inventory, chat and the GUI it has open.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final Container field_71069_bz = new Container();
    /** The container the player has open; its own inventory when none. */
    public Container field_71070_bA = field_71069_bz;
    private final GameProfile field_146106_i;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        field_146106_i = profile;
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    /** Host: the player uses the held item on an entity; a held stack used up to nothing leaves the hand. */
    public boolean func_70998_m(Entity entity) {
        ItemStack held = func_71045_bC();
        if (held == null || !(entity instanceof EntityLivingBase)
                || !held.func_77973_b().func_111207_a(held, this, (EntityLivingBase) entity)) {
            return false;
        }
        if (held.field_77994_a <= 0 && !field_71075_bZ.field_75098_d) {
            func_70062_b(0, null);
        }
        return true;
    }

    /** Slot 0 is the held item. */
    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        }
    }

    public void func_145747_a(IChatComponent message) {
        System.out.println("[chat] " + message.func_150260_c());
    }

    /** FML: the server element becomes the open container; on a client world the client element is shown. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
        if (handler == null) {
            return;
        }
        if (world.field_72995_K) {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
        } else {
            Container container = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
            if (container != null) {
                field_71070_bA = container;
            }
        }
    }
}
