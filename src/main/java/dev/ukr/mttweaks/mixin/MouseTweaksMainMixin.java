/*
 * Hooks two static methods of an external class at their start to change how wheel scrolling moves
 * items between a container and the player inventory. On scroll over a container screen, it either
 * shift-clicks the hovered stack away or shift-clicks a matching stack from the opposite
 * inventory. Whether it pushes or pulls depends on the wheel sign and on whether the opposite
 * inventory lies above the hovered slot. Cases it declines return without a value, so the original
 * method runs. The second hook replaces push-slot selection when the selected slot sits outside
 * the player inventory.
 */
package dev.ukr.mttweaks.mixin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "yalter.mousetweaks.Main", remap = false)
public abstract class MouseTweaksMainMixin {
    // Accessory slots from other mods are recognised by their class name.
    private static boolean mtx$isAccessorySlot(Slot slot) {
        // The full class name is lowercased, so a match in the package name also counts.
        final String cn = slot.getClass().getName().toLowerCase();
        return cn.contains("curio") || cn.contains("accessor");
    }

    @Inject(method = "onMouseScrolled(Lnet/minecraft/client/gui/screens/Screen;DDD)Z", at = @At("HEAD"), cancellable = true, remap = false)
    private static void mtx$quickMoveScroll(Screen screen, double x, double y, double scrollDelta, CallbackInfoReturnable<Boolean> cir) {
        // A zero delta or a screen without slots falls through to the original handler.
        if (scrollDelta == 0 || !(screen instanceof AbstractContainerScreen)) return;

        final Minecraft client = Minecraft.getInstance();
        final LocalPlayer player = client.player;
        final MultiPlayerGameMode gm = client.gameMode;
        if (player == null || gm == null) return;

        final Slot hovered = ((HoveredSlotAccessor) screen).mtx$hoveredSlot();
        if (hovered == null) return;

        // Returning false cancels the original too, so scrolling over these slots does nothing.
        if (mtx$isAccessorySlot(hovered)) {
            cir.setReturnValue(false);
            return;
        }
        if (!hovered.hasItem()) return;

        final AbstractContainerMenu handler = ((AbstractContainerScreen<?>) screen).getMenu();
        // The player's own inventory screen keeps the original behaviour.
        if (handler instanceof InventoryMenu) return;

        final boolean shift = Screen.hasShiftDown();
        final boolean unstackable = hovered.getItem().getMaxStackSize() <= 1;
        // Only shift-held scrolls or items with a max stack size of 1 are taken over.
        if (!shift && !unstackable) return;

        final Inventory inv = player.getInventory();
        // Scroll direction is flipped when the other inventory is laid out above the hovered slot.
        final boolean pushHovered = (scrollDelta < 0) ^ mtx$otherInventoryIsAbove(hovered, handler.slots, inv);

        final int syncId = handler.containerId;
        // Example: scrolling down gives a negative delta; with the chest above, true XOR true is
        // false, so the stack is pulled instead of pushed.
        if (pushHovered) {
            final int id = mtx$slotIndex(handler, hovered);
            // Button 0 with QUICK_MOVE sends a shift-click through the game mode; an index of -1
            // sends nothing.
            if (id >= 0) gm.handleInventoryMouseClick(syncId, id, 0, ClickType.QUICK_MOVE, player);
        } else {
            final int src = mtx$matchingSlotOnOtherSide(handler, inv, hovered.container == inv, hovered.getItem(), player);
            if (src >= 0) gm.handleInventoryMouseClick(syncId, src, 0, ClickType.QUICK_MOVE, player);
        }
        // The scroll is consumed even when no matching slot was found.
        cir.setReturnValue(true);
    }

    /**
     * Slots level with the hovered slot count as below. Example: a chest with 27 slots above a
     * hovered player slot gives 27 above and 0 below, so this returns true.
     */
    private static boolean mtx$otherInventoryIsAbove(Slot hovered, List<Slot> slots, Inventory inv) {
        final boolean hoveredIsPlayer = hovered.container == inv;
        int above = 0, below = 0;
        for (Slot s : slots) {
            if ((s.container == inv) != hoveredIsPlayer) {
                if (s.y < hovered.y) above++;
                else below++;
            }
        }
        return above > below;
    }

    /**
     * The slot is found by identity, giving -1 when it is not in the menu.
     */
    private static int mtx$slotIndex(AbstractContainerMenu handler, Slot slot) {
        for (int i = 0; i < handler.slots.size(); i++) {
            if (handler.getSlot(i) == slot) return i;
        }
        return -1;
    }

    private static int mtx$matchingSlotOnOtherSide(AbstractContainerMenu handler, Inventory inv,
                                                   boolean hoveredIsPlayer, ItemStack want, LocalPlayer player) {
        for (int i = 0; i < handler.slots.size(); i++) {
            final Slot s = handler.getSlot(i);
            // Matching is by item only, and the first pickable slot in menu order wins.
            if ((s.container == inv) != hoveredIsPlayer) {
                final ItemStack st = s.getItem();
                if (!st.isEmpty() && st.is(want.getItem()) && s.mayPickup(player)) return i;
            }
        }
        return -1;
    }

    @Inject(method = "findPushSlots(Ljava/util/List;Lnet/minecraft/world/inventory/Slot;IZ)Ljava/util/List;", at = @At("HEAD"), cancellable = true, remap = false)
    private static void mtx$hotbarFirst(List<Slot> slots, Slot selectedSlot, int itemCount, boolean mustDistributeAll, CallbackInfoReturnable<List<Slot>> cir) {
        final Minecraft client = Minecraft.getInstance();
        final LocalPlayer player = client.player;
        if (player == null) return;
        final Inventory inv = player.getInventory();

        // Selections already inside the player inventory go to the original method.
        if (selectedSlot.container == inv) return;

        final ItemStack selectedStack = selectedSlot.getItem();
        final List<Slot> rv = new ArrayList<>();
        final List<Slot> emptySlots = new ArrayList<>();

        int remaining = itemCount;
        for (int i = 0; i < slots.size() && remaining > 0; ++i) {
            final Slot slot = slots.get(i);
            if (slot.container != inv) continue;
            final ItemStack stack = slot.getItem();
            if (stack.isEmpty()) {
                if (slot.mayPlace(selectedStack)) emptySlots.add(slot);
            } else if (mtx$compatible(selectedStack, stack)) {
                // Example: with 40 items to place and a player slot holding 50 of 64, this takes
                // 14, leaving 26 for the empty slots.
                if (stack.getCount() < slot.getMaxStackSize(stack)) {
                    rv.add(slot);
                    remaining -= Math.min(remaining, slot.getMaxStackSize(stack) - stack.getCount());
                }
            }
        }

        // Empty player slots are filled in inventory order, so the hotbar comes first.
        emptySlots.sort(Comparator.comparingInt(Slot::getContainerSlot));
        for (int i = 0; i < emptySlots.size() && remaining > 0; ++i) {
            final Slot slot = emptySlots.get(i);
            rv.add(slot);
            // Each empty slot is counted at its limit for the item.
            remaining -= Math.min(remaining, slot.getMaxStackSize(selectedStack));
        }

        // When everything must fit and some items are left over, null is returned; otherwise the
        // list may be empty.
        cir.setReturnValue(mustDistributeAll && remaining > 0 ? null : rv);
    }

    private static boolean mtx$compatible(ItemStack a, ItemStack b) {
        // An empty stack on either side counts as compatible; otherwise item and components must
        // both match.
        return a.isEmpty() || b.isEmpty() || (ItemStack.isSameItem(a, b) && ItemStack.isSameItemSameComponents(a, b));
    }
}
