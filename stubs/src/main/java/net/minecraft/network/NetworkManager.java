// Stand-in of Minecraft 1.7.10: a connection; the stand-in has none.
package net.minecraft.network;

public class NetworkManager {}
