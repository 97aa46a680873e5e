// Stand-in of Forge 1.7.10: a player that no one plays, for machines that act as one.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayer {
    public FakePlayer(WorldServer world, GameProfile profile) {
        super(world, profile);
    }
}
