// Stand-in of Minecraft 1.7.10: an enchantment, by its id.
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment field_77335_o = new Enchantment(21, "lootBonus");

    public final int field_77352_x;
    protected String field_77350_z;

    public Enchantment(int id, String name) {
        field_77352_x = id;
        field_77350_z = name;
    }
}
