// Stand-in of FML (Forge 1.7.10): the mod's items, blocks, tile entities and recipes.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;

public final class GameRegistry {
    /** Registry name ("modid:name") to item; a block's item stands under the block's name. */
    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();

    private GameRegistry() {}

    public static void registerItem(Item item, String name) {
        items.put(Loader.modId + ":" + name, item);
    }

    public static Block registerBlock(Block block, String name) {
        blocks.put(Loader.modId + ":" + name, block);
        registerItem(new ItemBlock(block), name);
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tile, String id) {
        TileEntity.func_145826_a(tile, id);
    }

    public static ShapedRecipes addRecipe(ItemStack output, Object... params) {
        return CraftingManager.func_77594_a().func_92103_a(output, params);
    }
}
