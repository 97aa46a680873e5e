/*
 * Draws the soul transformer's screen on the client from a ContainerSoulTransformer built for the
 * same tile. The background pass paints the texture, then a progress arrow and a tiled fluid
 * column sized from the container's synced progress, cycle length, fluid amount and capacity. The
 * foreground pass adds titles and a line of upgrade tiers. Each frame, after the normal screen
 * draw, hovering over the tank or the arrow shows a tooltip. The arrow tooltip steps through the
 * cage, boss-upgrade and output-blocked states before it shows cycle time and percent.
 */
package com.evlanor.raisoulforge.client.gui;

import com.evlanor.raisoulforge.inventory.ContainerSoulTransformer;
import com.evlanor.raisoulforge.item.UpgradeType;
import com.evlanor.raisoulforge.tile.TileSoulTransformer;
import com.evlanor.raisoulforge.util.SoulCageData;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiSoulTransformer extends GuiContainer {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("raisoulforge", "textures/gui/soul_transformer.png");
    // Progress arrow, relative to the GUI's top-left corner.
    private static final int ARROW_X = 52;
    private static final int ARROW_Y = 33;
    private static final int ARROW_W = 24;
    private static final int ARROW_H = 17;
    // Tank area, relative to the GUI's top-left corner.
    private static final int TANK_X = 80;
    private static final int TANK_Y = 18;
    private static final int TANK_W = 14;
    private static final int TANK_H = 58;

    private final TileSoulTransformer tile;
    private final ContainerSoulTransformer container;

    public GuiSoulTransformer(InventoryPlayer playerInventory, TileSoulTransformer tile) {
        super(new ContainerSoulTransformer(playerInventory, tile));
        this.tile = tile;
        // This is the same container object the superclass holds, cast once so the synced getters
        // need no cast each frame.
        this.container = (ContainerSoulTransformer) field_147002_h;
        // These two values are the width and height the background pass draws from the texture's
        // top-left corner.
        field_146999_f = 176;
        field_147000_g = 195;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        field_146289_q.func_78276_b(
                StatCollector.func_74838_a("container.raisoulforge.soul_transformer"),
                8, 6, 0x404040);
        field_146289_q.func_78276_b(
                StatCollector.func_74838_a("container.inventory"),
                8, 103, 0x404040);

        int fortune = tile.getUpgradeTier(UpgradeType.FORTUNE);
        int speed = tile.getUpgradeTier(UpgradeType.SPEED);
        // A dash marks a tier of 0 or below. Example: fortune tier 2 with no speed upgrade shows
        // "L2  S-".
        String stats = (fortune > 0 ? "L" + fortune : "L-") + "  " + (speed > 0 ? "S" + speed : "S-");
        field_146289_q.func_78276_b(stats, 8, 65, 0x707070);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);

        int progress = container.getSyncedProgress();
        int cycle = container.getSyncedCycleTicks();
        // The arrow grows with progress over cycle and is capped at full width. Multiplying before
        // dividing keeps integer precision: progress 100 of a 200-tick cycle gives 24 * 100 / 200
        // = 12 pixels.
        int filled = Math.min(ARROW_W, ARROW_W * progress / cycle);
        if (filled > 0) {
            // The filled arrow is copied from the texture at u 176, v 0, just right of the
            // 176-wide background.
            func_73729_b(field_147003_i + ARROW_X, field_147009_r + ARROW_Y, 176, 0, filled, ARROW_H);
        }

        drawTank();
    }

    private void drawTank() {
        int amount = container.getSyncedFluid();
        // The synced amount decides whether to draw; the fluid icon comes from the tile's own tank,
        // which the container fills from that amount on the client.
        if (amount <= 0) {
            return;
        }
        FluidStack fluid = tile.getTank().getFluid();
        if (fluid == null || fluid.getFluid() == null) {
            return;
        }
        IIcon icon = fluid.getFluid().getStillIcon();
        if (icon == null) {
            return;
        }
        int capacity = container.getSyncedCapacity();
        // Height is scaled to 58 pixels and kept at least 1, so any fluid stays visible. With
        // integer math, 500 of 16000 gives 58 * 500 / 16000 = 1, and a full tank gives 58.
        int height = Math.max(1, Math.min(TANK_H, TANK_H * amount / capacity));

        // Binds the atlas that holds the fluid icon. The GUI texture is rebound at the end so that
        // later drawing uses it again.
        field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int left = field_147003_i + TANK_X;
        int bottom = field_147009_r + TANK_Y + TANK_H;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The column is tiled from the bottom up in 16-pixel pieces. Each piece takes texture
        // coordinates for only its own width and height, so the icon is cropped, not stretched.
        // With the tank 14 wide and a height of 40, the pieces are 14x16, 14x16 and 14x8.
        for (int offsetX = 0; offsetX < TANK_W; offsetX += 16) {
            for (int offsetY = 0; offsetY < height; offsetY += 16) {
                int w = Math.min(16, TANK_W - offsetX);
                int h = Math.min(16, height - offsetY);
                int x = left + offsetX;
                int y = bottom - offsetY - h;
                double u0 = icon.func_94209_e();
                double u1 = icon.func_94214_a(w);
                double v0 = icon.func_94206_g();
                double v1 = icon.func_94207_b(h);
                // Corners are emitted bottom-left, bottom-right, top-right, top-left, with v1 on
                // the bottom edge.
                tessellator.func_78374_a(x, y + h, field_73735_i, u0, v1);
                tessellator.func_78374_a(x + w, y + h, field_73735_i, u1, v1);
                tessellator.func_78374_a(x + w, y, field_73735_i, u1, v0);
                tessellator.func_78374_a(x, y, field_73735_i, u0, v0);
            }
        }
        tessellator.func_78381_a();

        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The tank is tested first. The two areas never overlap, since the arrow spans x 52 to 75
        // and the tank starts at 80.
        if (isOver(mouseX, mouseY, TANK_X, TANK_Y, TANK_W, TANK_H)) {
            drawHoveringText(buildTankTooltip(), mouseX, mouseY, field_146289_q);
        } else if (isOver(mouseX, mouseY, ARROW_X, ARROW_Y, ARROW_W, ARROW_H)) {
            drawHoveringText(buildStatusTooltip(), mouseX, mouseY, field_146289_q);
        }
    }

    private boolean isOver(int mouseX, int mouseY, int x, int y, int width, int height) {
        // Screen coordinates become GUI-relative ones; right and bottom edges are exclusive.
        int localX = mouseX - field_147003_i;
        int localY = mouseY - field_147009_r;
        return localX >= x && localX < x + width && localY >= y && localY < y + height;
    }

    private List<String> buildTankTooltip() {
        List<String> lines = new ArrayList<String>();
        FluidStack fluid = tile.getTank().getFluid();
        // An empty tank gives a null fluid, so a localized default name is shown instead.
        String name = fluid == null
                ? StatCollector.func_74838_a("raisoulforge.gui.liquid_xp")
                : fluid.getLocalizedName();
        lines.add(name);
        lines.add(EnumChatFormatting.GRAY + StatCollector.func_74837_a(
                "raisoulforge.gui.tank_amount", container.getSyncedFluid(), container.getSyncedCapacity()));
        return lines;
    }

    private List<String> buildStatusTooltip() {
        List<String> lines = new ArrayList<String>();
        // Slot 0 is read as the cage. An empty slot or an unfilled cage ends the tooltip at one
        // red line.
        ItemStack cage = tile.func_70301_a(0);
        if (cage == null || !SoulCageData.isFilled(cage)) {
            lines.add(EnumChatFormatting.RED + StatCollector.func_74838_a("raisoulforge.gui.no_cage"));
            return lines;
        }
        lines.add(EnumChatFormatting.AQUA + StatCollector.func_74837_a(
                "raisoulforge.gui.processing", SoulCageData.getMobDisplayName(cage)));
        // The boss-upgrade check and the output-full check each end the tooltip early, so the
        // cycle and progress lines appear only when neither holds.
        if (tile.isBlockedByMissingBossUpgrade()) {
            lines.add(EnumChatFormatting.RED + StatCollector.func_74838_a("raisoulforge.gui.needs_boss_upgrade"));
            return lines;
        }
        if (tile.isOutputBlocked()) {
            lines.add(EnumChatFormatting.GOLD + StatCollector.func_74838_a("raisoulforge.gui.output_full"));
            return lines;
        }
        int cycle = container.getSyncedCycleTicks();
        lines.add(EnumChatFormatting.GRAY
                + StatCollector.func_74837_a("raisoulforge.gui.cycle", String.format("%.1f", cycle / 20.0F)));
        lines.add(EnumChatFormatting.GRAY + StatCollector.func_74837_a("raisoulforge.gui.progress",
                Math.min(100, container.getSyncedProgress() * 100 / cycle)));
        return lines;
    }
}
