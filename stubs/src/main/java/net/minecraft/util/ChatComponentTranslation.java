// Stand-in of Minecraft 1.7.10: a chat line given by a language key and its arguments.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150260_c() {
        return StatCollector.func_74837_a(key, args);
    }
}
