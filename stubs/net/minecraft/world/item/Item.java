// Stands in for the game's item type.
package net.minecraft.world.item;

public class Item {
    final int maxStackSize;

    public Item(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }
}
