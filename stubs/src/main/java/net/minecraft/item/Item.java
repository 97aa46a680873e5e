// Stand-in of Minecraft 1.7.10: an item type; its numeric id is the order in which items were made.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Item {
    private static final List<Item> ITEMS = new ArrayList<Item>();
    static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();

    protected int field_77777_bU = 64;
    protected int field_77699_b;
    protected boolean field_77787_bX;
    protected String field_111218_cA;
    protected IIcon field_77791_bV;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;

    /**
     * Each new item adds itself to the id list, where Minecraft gives ids only through its item
     * registry.
     */
    public Item() {
        ITEMS.add(this);
    }

    public static int func_150891_b(Item item) {
        return ITEMS.indexOf(item);
    }

    public static Item func_150899_d(int id) {
        return id >= 0 && id < ITEMS.size() ? ITEMS.get(id) : null;
    }

    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.get(block);
    }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public Item func_77656_e(int damage) {
        field_77699_b = damage;
        return this;
    }

    public Item func_77627_a(boolean subtypes) {
        field_77787_bX = subtypes;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = "item." + name;
        return this;
    }

    public Item func_111206_d(String name) {
        field_111218_cA = name;
        return this;
    }

    public String func_77658_a() {
        // Before a name is set this returns null, where Minecraft gives "item.null".
        return field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {}

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target) {
        return false;
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public void func_94581_a(IIconRegister register) {
        field_77791_bV = register.func_94245_a(field_111218_cA);
    }

    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }

    public IIcon func_77650_f(ItemStack stack) {
        return func_77617_a(stack.func_77960_j());
    }

    public IIcon getIcon(ItemStack stack, int pass) {
        return func_77650_f(stack);
    }

    public int getItemStackLimit(ItemStack stack) {
        return field_77777_bU;
    }

    public boolean hasEffect(ItemStack stack, int pass) {
        return pass == 0 && stack.func_77986_q() != null;
    }
}
