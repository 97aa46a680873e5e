// Stand-in of Minecraft 1.7.10: draws text; here it prints it.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78276_b(String text, int x, int y, int colour) {
        System.out.println("[screen] " + text);
        return x + text.length() * 6;
    }
}
