// Stands in for the game's container screen, with HoveredSlotAccessor as Mixin adds it.
package net.minecraft.client.gui.screens.inventory;

import dev.ukr.mttweaks.mixin.HoveredSlotAccessor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements HoveredSlotAccessor {
    private final T menu;
    /**
     * Public here so tests can set it; the game keeps this field protected.
     */
    public Slot hoveredSlot;

    public AbstractContainerScreen(T menu) {
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }

    @Override
    public Slot mtx$hoveredSlot() {
        return hoveredSlot;
    }
}
