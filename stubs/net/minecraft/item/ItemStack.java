// Stand-in of the host (Minecraft 1.16.5): a count of one item with its damage and tag.
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    /** getItem; null for an empty stack */
    public Item func_77973_b() {
        // Empty gives null here; the game returns the air item.
        return func_190926_b() ? null : item;
    }

    /** copy */
    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    /** hasTag */
    public boolean func_77942_o() {
        return tag != null;
    }

    /** getTag */
    public CompoundNBT func_77978_p() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    /** shrink */
    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** damageItem: at max damage the stack breaks, after onBroken is told. */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, this ignores client worlds, creative mode and Unbreaking.
        if (item.getMaxDamage() <= 0) {
            return;
        }
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
    }

    public int getCount() {
        return count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public int getDamage() {
        return damage;
    }

    /** Whether another stack of the same item, damage and tag could join this one. */
    public boolean canMerge(ItemStack other) {
        return !func_190926_b() && item == other.item && damage == other.damage
            && (tag == null ? other.tag == null : tag.equals(other.tag))
            && count < item.getMaxStackSize();
    }
}
