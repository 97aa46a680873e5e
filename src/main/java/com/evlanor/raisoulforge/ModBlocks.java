/*
 * Creates the one Soul Transformer block, keeps it in a static field, and registers the block and
 * its tile entity class during startup.
 */
package com.evlanor.raisoulforge;

import com.evlanor.raisoulforge.block.BlockSoulTransformer;
import com.evlanor.raisoulforge.tile.TileSoulTransformer;

import cpw.mods.fml.common.registry.GameRegistry;

/** Registers every block and its matching tile entity. */
public final class ModBlocks
{
    /**
     * Null until register runs; recipe setup reads this field later, so register has to come
     * first.
     */
    public static BlockSoulTransformer soulTransformer;

    private ModBlocks()
    {
    }

    public static void register()
    {
        soulTransformer = new BlockSoulTransformer();
        GameRegistry.registerBlock(soulTransformer, "soul_transformer");
        GameRegistry.registerTileEntity(TileSoulTransformer.class, "raisoulforge:soul_transformer");
    }
}
