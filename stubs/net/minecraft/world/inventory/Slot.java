// Stands in for the game's slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int y;
    private ItemStack item = new ItemStack(null, 0);

    public Slot(Container container, int slot, int y) {
        this.container = container;
        this.slot = slot;
        this.y = y;
    }

    /**
     * Only stores the stack, where the game's slot writes it into its container and marks it
     * changed.
     */
    public void set(ItemStack stack) {
        item = stack;
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean hasItem() {
        return !item.isEmpty();
    }

    public boolean mayPickup(Player player) {
        return true;
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    // As the game's containers.
    public int getMaxStackSize(ItemStack stack) {
        return Math.min(99, stack.getMaxStackSize());
    }

    public int getContainerSlot() {
        return slot;
    }
}
