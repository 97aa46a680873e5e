// Stand-in of FML (Forge 1.7.10): the two sides a game runs.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
