// Stand-in of Minecraft 1.7.10: the vanilla items the mod, the mobs and the host use.
package net.minecraft.init;

import net.minecraft.item.Item;

public final class Items {
    public static final Item field_151042_j = item("ingotIron", 64);
    public static final Item field_151043_k = item("ingotGold", 64);
    public static final Item field_151045_i = item("diamond", 64);
    /**
     * A plain Item here; the real diamond sword is an ItemSword that wears out.
     */
    public static final Item field_151048_u = item("swordDiamond", 1);
    public static final Item field_151061_bv = item("eyeOfEnder", 64);
    public static final Item field_151072_bj = item("blazeRod", 64);
    public static final Item field_151100_aR = item("dyePowder", 64).func_77627_a(true);
    public static final Item field_151114_aO = item("yellowDust", 64);
    public static final Item field_151137_ax = item("redstone", 64);
    public static final Item field_151156_bN = item("netherStar", 64);
    public static final Item field_151166_bC = item("emerald", 64);
    public static final Item field_151078_bh = item("rottenFlesh", 64);
    public static final Item field_151103_aS = item("bone", 64);
    public static final Item field_151044_h = item("coal", 64);
    public static final Item field_151133_ar = item("bucket", 16);

    private Items() {}

    private static Item item(String name, int stackSize) {
        return new Item().func_77655_b(name).func_77625_d(stackSize);
    }
}
