// Stand-in of Forge 1.7.10: one FakePlayer per world and profile.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.WorldServer;

public final class FakePlayerFactory {
    private static final Map<List<Object>, FakePlayer> fakePlayers = new HashMap<List<Object>, FakePlayer>();

    private FakePlayerFactory() {}

    public static FakePlayer get(WorldServer world, GameProfile profile) {
        // Keyed by world and profile here; Forge keys by profile alone.
        List<Object> key = Arrays.<Object>asList(world, profile);
        FakePlayer player = fakePlayers.get(key);
        if (player == null) {
            player = new FakePlayer(world, profile);
            fakePlayers.put(key, player);
        }
        return player;
    }
}
