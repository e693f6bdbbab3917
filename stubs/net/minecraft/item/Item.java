// Stand-in of the host (Minecraft 1.16.5): an item type; by default it does nothing when used.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Item implements IItemProvider {
    private final ItemGroup group;
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        group = properties.group;
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
    }

    /** onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    /** inventoryTick */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    /** addInformation */
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    public ItemGroup getGroup() {
        return group;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public static class Properties {
        private ItemGroup group;
        private int maxStackSize = 64;
        private int maxDamage;

        /** group */
        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        /** maxStackSize */
        public Properties func_200917_a(int size) {
            // The game throws here when a max damage is already set, but this stub lets a
            // damageable item stack above 1.
            maxStackSize = size;
            return this;
        }

        /** maxDamage; a damageable item stacks to 1 */
        public Properties func_200918_c(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }
    }
}
