// Stand-in of FML (Forge 1.7.10): the init event.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {}
