/*
 * Models a lit cigar whose remaining puffs, smoking flag and smoke timer live in the stack's NBT
 * tag under the key constants. Each right-click on the server spends one puff, restarts the timer
 * at SMOKE_DURATION, updates CustomModelData, emits smoke and a sound, and clears the hand after
 * the last puff; a PUFF_COOLDOWN cooldown then blocks the next use. The per-tick hook counts the
 * timer down and keeps sending smoke until it reaches zero. The static helpers read the same tag
 * for rendering and treat a stack with no puff count as full.
 */
package com.quadevia.mod.items;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Lit Cigar item - smoked in the mouth.
 * 6 puffs cigar, 60 tick cooldown, 80 tick smoke duration.
 */
public class LitCigarItem extends Item {

    public static final int MAX_PUFFS = 6;
    /**
     * These key strings are the same as LitCigaretteItem's, so both lit items share one tag
     * layout.
     */
    public static final String PUFFS_KEY = "PuffsLeft";
    public static final String SMOKING_KEY = "IsSmoking";
    public static final String SMOKE_TIMER_KEY = "SmokeTimer";
    public static final int PUFF_COOLDOWN = 60;
    public static final int SMOKE_DURATION = 80;

    public LitCigarItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);

        if (player.func_184811_cZ().func_185141_a(this)) {
            return ActionResult.func_226251_d_(stack);
        }

        // The puff count is written lazily on first use, so a freshly lit cigar starts at
        // MAX_PUFFS.
        if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b(PUFFS_KEY)) {
            stack.func_196082_o().func_74768_a(PUFFS_KEY, MAX_PUFFS);
        }

        CompoundNBT tag = stack.func_196082_o();
        int puffsLeft = tag.func_74762_e(PUFFS_KEY);

        // A stack already at zero is cleared from the hand without a puff, and no cooldown is
        // started on this path.
        if (puffsLeft <= 0) {
            player.func_184611_a(hand, ItemStack.field_190927_a);
            return ActionResult.func_233538_a_(stack, world.field_72995_K);
        }

        // Only the server spends a puff and writes the tag; the cast to ServerWorld below relies
        // on being inside this branch.
        if (!world.field_72995_K) {
            puffsLeft--;
            tag.func_74768_a(PUFFS_KEY, puffsLeft);
            tag.func_74757_a(SMOKING_KEY, true);
            tag.func_74768_a(SMOKE_TIMER_KEY, SMOKE_DURATION);

            // Set CustomModelData for puff stage
            tag.func_74768_a("CustomModelData", getPuffStage(stack));

            // Spawn smoke particles in front of the player's face
            spawnSmokeParticles((ServerWorld) world, player);

            world.func_184133_a(null, player.func_233580_cy_(),
                SoundEvents.field_187643_bs, SoundCategory.PLAYERS,
                0.5f, 1.5f);

            // The last puff clears the hand right after its smoke and sound, so a zero-puff cigar
            // does not normally stay held.
            if (puffsLeft <= 0) {
                player.func_184611_a(hand, ItemStack.field_190927_a);
            }
        }

        player.func_184811_cZ().func_185145_a(this, PUFF_COOLDOWN);
        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }

    private void spawnSmokeParticles(ServerWorld world, PlayerEntity player) {
        Vector3d lookVec = player.func_70040_Z();
        // The smoke origin sits half a block ahead along the horizontal look direction and 0.1
        // above the player's reference height.
        double x = player.func_226277_ct_() + lookVec.field_72450_a * 0.5;
        double y = player.func_226280_cw_() + 0.1;
        double z = player.func_226281_cx_() + lookVec.field_72449_c * 0.5;

        // Denser cigar smoke - more particles with a wider spread
        for (int i = 0; i < 12; i++) {
            // Offsets fall in [-0.1, 0.1) sideways and [0.06, 0.18) upward; each of the 12 passes
            // sends two particles, 24 in all, the second at double the sideways offset and 0.15
            // higher.
            double offsetX = (world.field_73012_v.nextDouble() - 0.5) * 0.2;
            double offsetY = world.field_73012_v.nextDouble() * 0.12 + 0.06;
            double offsetZ = (world.field_73012_v.nextDouble() - 0.5) * 0.2;

            // Rising smoke particles
            world.func_195598_a(ParticleTypes.field_197594_E,
                x + offsetX, y + offsetY, z + offsetZ, 1,
                offsetX * 0.4, offsetY * 0.4, offsetZ * 0.4, 0.015);
            world.func_195598_a(ParticleTypes.field_197601_L,
                x + offsetX * 2, y + offsetY + 0.15, z + offsetZ * 2, 1,
                0.04, 0.1, 0.04, 0.01);
        }
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // The timer runs down only on the server and only while the smoking flag is set.
        if (!world.field_72995_K && stack.func_77942_o()) {
            CompoundNBT tag = stack.func_77978_p();
            if (tag.func_74767_n(SMOKING_KEY)) {
                // With SMOKE_DURATION 80 the timer steps from 79 down to 1 across calls, and timer
                // % 3 == 0 matches 3, 6, ..., 78, giving 26 smoke bursts per puff.
                int timer = tag.func_74762_e(SMOKE_TIMER_KEY) - 1;
                // Reaching zero clears both the flag and the timer, so isSmoking turns false.
                if (timer <= 0) {
                    tag.func_74757_a(SMOKING_KEY, false);
                    tag.func_74768_a(SMOKE_TIMER_KEY, 0);
                } else {
                    tag.func_74768_a(SMOKE_TIMER_KEY, timer);
                    if (entity instanceof PlayerEntity && timer % 3 == 0) {
                        spawnSmokeParticles((ServerWorld) world, (PlayerEntity) entity);
                    }
                }
            }
        }
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        tooltip.add(new StringTextComponent("Right-click to smoke"));
        int puffsLeft = MAX_PUFFS;
        // This default matches the lazy one in the use method, so an unused cigar shows 6/6.
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(PUFFS_KEY)) {
            puffsLeft = stack.func_77978_p().func_74762_e(PUFFS_KEY);
        }
        tooltip.add(new StringTextComponent("Puffs remaining: " + puffsLeft + "/" + MAX_PUFFS));
    }

    public static boolean isSmoking(ItemStack stack) {
        if (stack.func_77942_o()) {
            CompoundNBT tag = stack.func_77978_p();
            // A set flag alone is not enough; the timer must also still be positive.
            return tag.func_74767_n(SMOKING_KEY) && tag.func_74762_e(SMOKE_TIMER_KEY) > 0;
        }
        return false;
    }

    public static float getPuffScale(ItemStack stack) {
        int puffsLeft = MAX_PUFFS;
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(PUFFS_KEY)) {
            puffsLeft = stack.func_77978_p().func_74762_e(PUFFS_KEY);
        }
        // Scale from 1.0 (full) down to 0.25 (no puffs left)
        float minScale = 0.25f;
        float maxScale = 1.0f;
        // Linear in the puffs left: 6 gives 1.0, 3 gives 0.25 + 0.75 * 3 / 6 = 0.625, and 0 gives
        // 0.25.
        return minScale + (maxScale - minScale) * (float) puffsLeft / MAX_PUFFS;
    }

    /**
     * Stage is puffs taken divided by two, capped at 2: 0 or 1 taken give stage 0, 2 or 3 give 1,
     * and 4 to 6 give 2. The use method calls this after the decrement, so the first puff (6 to 5)
     * stays at stage 0 and the second (to 4) moves to stage 1.
     */
    public static int getPuffStage(ItemStack stack) {
        int puffsLeft = MAX_PUFFS;
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(PUFFS_KEY)) {
            puffsLeft = stack.func_77978_p().func_74762_e(PUFFS_KEY);
        }
        // Returns 0 = full (6 puffs), 1, 2 = small stub (last 2 puffs)
        // Only 3 models
        return Math.min(2, (MAX_PUFFS - puffsLeft) / 2);
    }
}
