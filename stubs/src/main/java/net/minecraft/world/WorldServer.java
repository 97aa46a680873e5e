// Stand-in of Minecraft 1.7.10: the server's world.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }
}
