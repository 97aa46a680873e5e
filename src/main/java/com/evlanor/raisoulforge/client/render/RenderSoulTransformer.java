/*
 * Draws the entity from the tile's getRenderEntity floating above the block each frame, scaled so
 * its larger dimension is 0.6 blocks, turned by an interpolated spin angle and bobbed by a sine of
 * that same angle. The drawing sits inside a matrix push/pop with face culling off, and any
 * throwable from the entity's renderer makes the tile disable its render entity.
 */
package com.evlanor.raisoulforge.client.render;

import com.evlanor.raisoulforge.tile.TileSoulTransformer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

/**
 * Renders a small, spinning and bobbing model of the tile's captured entity
 * above the Soul Transformer.
 */
@SideOnly(Side.CLIENT)
public class RenderSoulTransformer extends TileEntitySpecialRenderer
{
    @Override
    public void func_147500_a(TileEntity te, double x, double y, double z, float partialTicks)
    {
        if (!(te instanceof TileSoulTransformer)) return;
        TileSoulTransformer tile = (TileSoulTransformer) te;
        EntityLivingBase entity = tile.getRenderEntity();
        if (entity == null) return;

        // Blends the last two spin values by partialTicks so rotation stays smooth between ticks;
        // prevSpin 10, spin 14 and partialTicks 0.5 give 12.
        float spin = tile.prevSpin + (tile.spin - tile.prevSpin) * partialTicks;
        // The offset stays within plus or minus 0.05 blocks and completes one cycle every 2π/0.04,
        // about 157 units of spin.
        float bob = MathHelper.func_76126_a(spin * 0.04F) * 0.05F;

        float size = Math.max(entity.field_70130_N, entity.field_70131_O);
        if (size <= 0.0F) size = 1.0F;
        // A 2.0-tall entity gets scale 0.3; the fallback to 1 keeps a zero-sized entity from
        // dividing by zero.
        float scale = 0.6F / size;

        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5, y + 1.08 + bob, z + 0.5);
        GL11.glScalef(scale, scale, scale);
        GL11.glRotatef(spin, 0.0F, 1.0F, 0.0F);
        GL11.glDisable(GL11.GL_CULL_FACE);

        try {
            // Points the entity at the tile's world before its renderer runs.
            entity.func_70029_a(te.func_145831_w());
            Render render = RenderManager.field_78727_a.func_78713_a(entity);
            if (render != null) {
                render.func_76986_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
            }
        } catch (Throwable t) {
            // a broken model must not take the game down; turn it off
            // so it is not retried every frame
            tile.disableRenderEntity();
        }

        // Runs even after a caught throwable, so GL state is restored and the colour tint reset
        // for whatever renders next.
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }
}
