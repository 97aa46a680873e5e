// Stand-in of Minecraft 1.7.10: the colour codes of chat and tooltip text.
package net.minecraft.util;

public enum EnumChatFormatting {
    GRAY('7'), AQUA('b'), LIGHT_PURPLE('d'), DARK_GRAY('8'), RED('c'), GOLD('6');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
