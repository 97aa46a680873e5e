// Stand-in of Minecraft 1.7.10: drawing helpers of a screen; there is nothing to draw on here.
package net.minecraft.client.gui;

public class Gui {
    protected float field_73735_i;

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {}
}
