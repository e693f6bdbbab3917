// Stand-in of the host (Minecraft 1.16.5): an entity with hands and a body that turns.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    /** swingingHand, or null */
    public Hand field_184622_au;
    /** renderYawOffset (body yaw), degrees */
    public float field_70761_aq;
    /** rotationYawHead, degrees */
    public float field_70759_as;

    protected LivingEntity(EntityType<?> type, World world, String name) {
        super(type, world, name);
    }

    /** getHeldItem */
    public abstract ItemStack func_184586_b(Hand hand);

    /** setHeldItem */
    public abstract void func_184611_a(Hand hand, ItemStack stack);

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return func_184586_b(Hand.MAIN_HAND);
    }

    /** getHeldItemOffhand */
    public ItemStack func_184592_cb() {
        return func_184586_b(Hand.OFF_HAND);
    }

    /** sendBreakAnimation: only shown to players, nothing the game keeps. */
    public void func_213334_d(Hand hand) {
    }
}
