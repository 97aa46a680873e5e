// Stand-in of Minecraft 1.7.10: the vanilla blocks the mod and its host use, each with its item.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public final class Blocks {
    public static final Block field_150411_aY = block("iron_bars");
    public static final Block field_150425_aM = block("soul_sand");
    public static final Block field_150343_Z = block("obsidian");
    public static final Block field_150486_ae = block("chest");
    public static final Block field_150484_ah = block("diamond_block");
    public static final Block field_150451_bX = block("redstone_block");

    private Blocks() {}

    private static Block block(String name) {
        // Every block shares one material here; the real chest, for one, is wood.
        Block block = new Block(Material.field_151573_f).func_149663_c(name);
        new ItemBlock(block);
        return block;
    }
}
