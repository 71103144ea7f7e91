/*
 * Builds a 63-slot chest screen on the shared client and drives Mouse Tweaks' Main on it the way
 * the game would, so the mod's injected handlers run against it. scroll makes a slot the hovered
 * one and then passes the wheel delta to Main, and any clicks collect in client.gameMode.clicks.
 * Each new Example gives the singleton client a new player and game mode and clears shift, so
 * every instance starts with an empty log.
 */
package dev.ukr.mttweaks;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import yalter.mousetweaks.Main;

// Does the game's part: a chest screen, a scroll over a hovered slot and a push from the chest.
public class Example {
    static final Item SWORD = new Item(1);
    static final Item STONE = new Item(64);
    final Minecraft client = Minecraft.getInstance();
    final AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(new AbstractContainerMenu(1));
    final List<Slot> slots = screen.getMenu().slots;

    // As the game lays out a chest: 27 chest slots above the player's 27 main and 9 hotbar slots.
    Example() {
        client.player = new LocalPlayer();
        client.gameMode = new MultiPlayerGameMode();
        Screen.shiftDown = false;
        final Container chest = new Container() {};
        // Menu indices 0 to 26 form three rows of nine, so index 13 sits at y = 18 + 1 * 18 = 36.
        for (int i = 0; i < 27; i++) slots.add(new Slot(chest, i, 18 + i / 9 * 18));
        // Menu indices 27 to 53 hold inventory slots 9 to 35, so menu index n is inventory slot n
        // - 18.
        for (int i = 9; i < 36; i++) slots.add(new Slot(client.player.getInventory(), i, 66 + i / 9 * 18));
        // Hotbar slot i is menu index 54 + i.
        for (int i = 0; i < 9; i++) slots.add(new Slot(client.player.getInventory(), i, 142));
    }

    Slot put(int index, Item item, int count) {
        slots.get(index).set(new ItemStack(item, count));
        return slots.get(index);
    }

    boolean scroll(Slot hovered, double delta) {
        screen.hoveredSlot = hovered;
        return Main.onMouseScrolled(screen, 0, 0, delta);
    }

    public static void main(String[] args) {
        final Example game = new Example();
        game.put(56, STONE, 60);
        System.out.println("Scroll down over a chest sword: " + game.scroll(game.put(4, SWORD, 1), -1)
                + ", clicks " + game.client.gameMode.clicks);
        // subList(27, 63) is the player's 36 slots, and each chosen slot prints as its inventory
        // number.
        System.out.println("Push 64 chest stone to inventory slots " + Main.findPushSlots(
                game.slots.subList(27, 63), game.put(5, STONE, 64), 64, false).stream().map(Slot::getContainerSlot).toList());
    }
}
