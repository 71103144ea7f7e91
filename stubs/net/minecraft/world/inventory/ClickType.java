// Stands in for the game's click kinds.
package net.minecraft.world.inventory;

public enum ClickType {
    QUICK_MOVE
}
