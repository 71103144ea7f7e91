/*
 * Runs the mod's scroll and push handlers on Example's chest screen and checks which clicks are
 * sent and which slots are chosen. JUnit makes a new instance for each test, so each test starts
 * with empty slots, shift up and an empty log.
 */
package dev.ukr.mttweaks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import org.junit.jupiter.api.Test;
import yalter.mousetweaks.Main;

class MouseTweaksMainMixinTest extends Example {
    @Test
    void scrollQuickMoves() {
        put(3, SWORD, 1);
        put(28, STONE, 1);
        put(30, SWORD, 1);
        put(55, SWORD, 1);
        // Scrolling down over the chest sword clicks slot 4. Scrolling up over it then clicks menu
        // index 30, a sword, and not the stone at 28.
        assertTrue(scroll(put(4, SWORD, 1), -1));
        assertTrue(scroll(slots.get(4), 1));
        // Shift moves stacks too; below the chest the wheel turns round.
        Screen.shiftDown = true;
        put(7, STONE, 9);
        // Over hotbar slot 60, scrolling down pulls the stone from chest slot 7, and scrolling up
        // clicks slot 60 itself.
        scroll(put(60, STONE, 9), -1);
        scroll(slots.get(60), 1);
        assertEquals(List.of("1:4:0:QUICK_MOVE", "1:30:0:QUICK_MOVE", "1:7:0:QUICK_MOVE", "1:60:0:QUICK_MOVE"),
                client.gameMode.clicks);
    }

    @Test
    void accessorySlotSwallowsScroll() {
        class AccessorySlot extends Slot {
            AccessorySlot() {
                super(null, 0, 0);
            }
        }
        slots.set(4, new AccessorySlot());
        // A Slot subclass at the hovered index makes the scroll return false and send no click.
        assertFalse(scroll(put(4, SWORD, 1), -1));
        assertEquals(List.of(), client.gameMode.clicks);
    }

    @Test
    void otherScrollsFallThrough() {
        put(40, SWORD, 1);
        // These cases must send nothing: an unshifted stack of 9, an empty slot, a zero delta, no
        // hovered slot, and a screen on an inventory menu.
        scroll(put(4, STONE, 9), -1);
        scroll(slots.get(5), -1);
        scroll(put(4, SWORD, 1), 0);
        scroll(null, -1);
        final AbstractContainerScreen<?> own = new AbstractContainerScreen<>(new InventoryMenu());
        own.getMenu().slots.add(own.hoveredSlot = slots.get(4));
        Main.onMouseScrolled(own, 0, 0, -1);
        assertEquals(List.of(), client.gameMode.clicks);
    }

    @Test
    void pushTopsUpThenFillsHotbarFirst() {
        put(31, STONE, 10).getItem().components = "name";
        put(32, STONE, 64);
        // Arguments run left to right, so these puts happen before the search. Slot 30 has room
        // for 4 and slot 57 for 1, which leaves 64 - 5 = 59 for empty hotbar slot 54, ahead of
        // empty 27. Slot 31 is skipped because its components differ, and slot 32 because it is
        // full.
        assertEquals(List.of(put(30, STONE, 60), put(57, STONE, 63), slots.get(54)),
                Main.findPushSlots(slots.subList(27, 63), put(5, STONE, 64), 64, false));
        assertEquals(slots.subList(54, 56), Main.findPushSlots(slots.subList(27, 63), put(6, SWORD, 2), 2, false));
        // A move out of the player's inventory keeps Mouse Tweaks' choice.
        assertSame(slots, Main.findPushSlots(slots, slots.get(30), 60, false));
    }

    @Test
    void pushThatCannotFitIsNull() {
        for (int i = 27; i < 63; i++) put(i, SWORD, 1);
        assertNull(Main.findPushSlots(slots.subList(27, 63), put(5, STONE, 64), 64, true));
        // Without mustDistributeAll, a partial fit is kept, here only the 4 spaces in slot 59.
        assertEquals(List.of(put(59, STONE, 60)), Main.findPushSlots(slots.subList(27, 63), slots.get(5), 64, false));
    }
}
