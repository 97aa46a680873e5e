// Stand-in of FML (Forge 1.7.10): marks client-only code; the stand-in keeps it on both sides.
package cpw.mods.fml.relauncher;

public @interface SideOnly {
    Side value();
}
