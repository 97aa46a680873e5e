// Stand-in of Minecraft 1.7.10: translates language keys from the en_US.lang files of minecraft and the loaded mods.
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class StatCollector {
    private static final Properties TABLE = new Properties();

    static {
        load("minecraft");
    }

    private StatCollector() {}

    /** Adds assets/&lt;domain&gt;/lang/en_US.lang, where the classpath has it. */
    public static void load(String domain) {
        InputStream in = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
        if (in == null) {
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            TABLE.load(reader);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The key itself when no file holds it. */
    public static String func_74838_a(String key) {
        return TABLE.getProperty(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        return String.format(func_74838_a(key), args);
    }
}
