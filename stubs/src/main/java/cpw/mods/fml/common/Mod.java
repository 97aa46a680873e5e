// Stand-in of FML (Forge 1.7.10): marks a mod class; the Loader reads it.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    String name() default "";

    String version() default "";

    String acceptedMinecraftVersions() default "";

    /** The field that receives the mod object. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Instance {
        String value() default "";
    }

    /** A lifecycle method, chosen by the type of its event parameter. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {}
}
