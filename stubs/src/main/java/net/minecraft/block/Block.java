// Stand-in of Minecraft 1.7.10: a block type.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Block {
    public static final SoundType field_149780_i = new SoundType("metal");

    protected final Material field_149764_J;
    protected float field_149782_v;
    protected float field_149781_w;
    public SoundType field_149762_H;
    private CreativeTabs field_149772_a;
    private String field_149770_b;
    private String harvestTool;
    private int harvestLevel;

    public Block(Material material) {
        field_149764_J = material;
    }

    public Block func_149663_c(String name) {
        field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    public String func_149732_F() {
        return StatCollector.func_74838_a(func_149739_a() + ".name");
    }

    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        return this;
    }

    public Block func_149752_b(float resistance) {
        field_149781_w = resistance * 3.0F;
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        field_149762_H = sound;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        field_149772_a = tab;
        return this;
    }

    public void setHarvestLevel(String tool, int level) {
        harvestTool = tool;
        harvestLevel = level;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
                                 float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}

    public int func_149692_a(int meta) {
        return 0;
    }

    public boolean func_149740_M() {
        return false;
    }

    public int func_149736_g(World world, int x, int y, int z, int side) {
        return 0;
    }

    /**
     * Minecraft registers the block's texture-name icon here, and getIcon returns that icon. This
     * stub registers nothing, and its getIcon always gives null.
     */
    public void func_149651_a(IIconRegister register) {}

    public IIcon func_149691_a(int side, int meta) {
        return null;
    }

    public void func_149734_b(World world, int x, int y, int z, Random rand) {}

    /** The sound of a block. */
    public static class SoundType {
        public final String field_150501_a;

        public SoundType(String name) {
            field_150501_a = name;
        }
    }
}
