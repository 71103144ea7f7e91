// Stands in for the game's item stack, with its components as plain text.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private final int count;
    public String components = "";

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    /**
     * Reads the item's fixed size, where the game's stack reads its own max-stack-size component.
     */
    public int getMaxStackSize() {
        return item.maxStackSize;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.is(b.item);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && a.components.equals(b.components);
    }
}
