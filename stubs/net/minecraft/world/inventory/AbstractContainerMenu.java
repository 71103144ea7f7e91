// Stands in for the game's menu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public class AbstractContainerMenu {
    public final NonNullList<Slot> slots = new NonNullList<>();
    public final int containerId;

    /**
     * Takes no menu type, unlike the game's.
     */
    public AbstractContainerMenu(int containerId) {
        this.containerId = containerId;
    }

    public Slot getSlot(int slotId) {
        return slots.get(slotId);
    }
}
