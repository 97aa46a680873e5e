// Stand-in of FML (Forge 1.7.10): finds a member under the first of several names.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionHelper {
    private ReflectionHelper() {}

    public static Method findMethod(Class<?> clazz, Object instance, String[] names, Class<?>... params) {
        for (String name : names) {
            try {
                Method method = clazz.getDeclaredMethod(name, params);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // try the next name
            }
        }
        // FML throws UnableToFindMethodException and UnableToFindFieldException here; this stub
        // throws a plain RuntimeException for both.
        throw new RuntimeException("No method " + String.join("/", names) + " in " + clazz.getName());
    }

    public static Field findField(Class<?> clazz, String... names) {
        for (String name : names) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // try the next name
            }
        }
        throw new RuntimeException("No field " + String.join("/", names) + " in " + clazz.getName());
    }
}
