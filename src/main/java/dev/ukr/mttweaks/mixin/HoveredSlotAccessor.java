/*
 * Exposes the container screen's private hoveredSlot field so other mixins can read the slot under
 * the cursor.
 */
package dev.ukr.mttweaks.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface HoveredSlotAccessor {
    @Accessor("hoveredSlot")
    Slot mtx$hoveredSlot();
}
