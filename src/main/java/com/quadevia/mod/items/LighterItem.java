package com.quadevia.mod.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

/**
 * Lighter item.
 * The player must be holding a cigarette/cigar in their OFF-HAND (offhand)
 * while the lighter is in their MAIN HAND (hand/mainhand).
 * Right-clicking from the main hand while offhand item is cigarette/cigar
 * consumes the cigarette/cigar and replaces it with a lit version.
 */
public class LighterItem extends Item {

    public LighterItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Only the main-hand use lights anything, so the off-hand use of the same click passes
        // through and cannot light twice.
        if (hand != Hand.MAIN_HAND) {
            return ActionResult.func_226250_c_(player.func_184586_b(hand));
        }

        ItemStack mainHandStack = player.func_184614_ca();
        ItemStack offHandStack = player.func_184592_cb();

        // Check off-hand for cigarette
        if (offHandStack.func_77973_b() == ModItems.CIGARETTE.get()) {
            // Stack changes, durability and sound run on the server only; the client just reports
            // success so the swing animation plays.
            if (!world.field_72995_K) {
                // Consume one cigarette from off-hand
                offHandStack.func_190918_g(1);
                ItemStack litCigarette = new ItemStack(ModItems.LIT_CIGARETTE.get());
                // If the off-hand stack is now empty, the lit item takes its slot; otherwise it
                // goes to the inventory so the remaining unlit ones stay in hand.
                if (offHandStack.func_190926_b()) {
                    player.func_184611_a(Hand.OFF_HAND, litCigarette);
                } else {
                    // Whether a full inventory drops or loses the lit item depends on this
                    // inventory call, not on this code.
                    player.field_71071_by.func_70441_a(litCigarette);
                }
                // Damage the lighter
                mainHandStack.func_222118_a(1, player, p -> p.func_213334_d(hand));
                // Play lighter sound
                player.func_184185_a(SoundEvents.field_187649_bu, 1.0f, 1.0f);
            }
            // The second argument is true on the client, so the client side also reports success
            // for the hand swing.
            return ActionResult.func_233538_a_(mainHandStack, world.field_72995_K);
        }

        // Check off-hand for cigar
        if (offHandStack.func_77973_b() == ModItems.CIGAR.get()) {
            if (!world.field_72995_K) {
                offHandStack.func_190918_g(1);
                ItemStack litCigar = new ItemStack(ModItems.LIT_CIGAR.get());
                if (offHandStack.func_190926_b()) {
                    player.func_184611_a(Hand.OFF_HAND, litCigar);
                } else {
                    player.field_71071_by.func_70441_a(litCigar);
                }
                // A cigar costs the lighter 2 durability against 1 for a cigarette, so 50
                // durability lights 25 cigars.
                mainHandStack.func_222118_a(2, player, p -> p.func_213334_d(hand));
                player.func_184185_a(SoundEvents.field_187649_bu, 1.0f, 0.8f);
            }
            return ActionResult.func_233538_a_(mainHandStack, world.field_72995_K);
        }

        // Pass when the off hand holds neither item, so the lighter does nothing on its own.
        return ActionResult.func_226250_c_(mainHandStack);
    }
}
