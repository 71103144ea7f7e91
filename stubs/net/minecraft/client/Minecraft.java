// Stands in for the game's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /**
     * Made at class load, where the game sets its instance when the client starts.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public MultiPlayerGameMode gameMode;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
