// Stands in for the game's link to the server: it keeps the clicks, as "menu:slot:button:type".
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    public final List<String> clicks = new ArrayList<>();

    public void handleInventoryMouseClick(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
        clicks.add(containerId + ":" + slotId + ":" + mouseButton + ":" + clickType);
    }
}
