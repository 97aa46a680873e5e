// Stand-in of Minecraft 1.7.10: a tile entity's description, sent from server to client.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/**
 * Only holds position, action and tag; Minecraft's packet also reads and writes its bytes.
 */
public class S35PacketUpdateTileEntity extends Packet {
    public final int x;
    public final int y;
    public final int z;
    public final int action;
    private final NBTTagCompound tag;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.action = action;
        this.tag = tag;
    }

    public NBTTagCompound func_148857_g() {
        return tag;
    }
}
