// Stand-in of the host (Minecraft 1.16.5): a player's 36 main slots and the off hand.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public final ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack offHand = ItemStack.field_190927_a;
    /** The selected main slot, which is the main hand. */
    public int currentItem;

    public PlayerInventory() {
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
    }

    /** addItemStackToInventory: onto matching stacks, then into the first empty slot; false when full. */
    public boolean func_70441_a(ItemStack stack) {
        // Unlike the game, the selected slot and off hand get no priority.
        for (ItemStack slot : mainInventory) {
            while (!stack.func_190926_b() && slot.canMerge(stack)) {
                slot.grow(1);
                stack.func_190918_g(1);
            }
        }
        for (int i = 0; i < mainInventory.length && !stack.func_190926_b(); i++) {
            if (mainInventory[i].func_190926_b()) {
                mainInventory[i] = stack.func_77946_l();
                stack.func_190918_g(stack.getCount());
            }
        }
        return stack.func_190926_b();
    }
}
