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
 * Lit Cigarette item - smoked in the mouth.
 * Right-click to take a puff.
 * Models get shorter as puffs deplete.
 */
public class LitCigaretteItem extends Item {

    public static final int MAX_PUFFS = 4; // Fewer puffs than a cigar
    public static final String PUFFS_KEY = "PuffsLeft";
    public static final String SMOKING_KEY = "IsSmoking";
    public static final String SMOKE_TIMER_KEY = "SmokeTimer";
    public static final int PUFF_COOLDOWN = 40; // Shorter cooldown than a cigar (2 seconds)
    public static final int SMOKE_DURATION = 60; // How long smoke particles show

    public LitCigaretteItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // Check cooldown
        if (player.func_184811_cZ().func_185141_a(this)) {
            // The click fails during the 40-tick cooldown, so each puff is at least 2 seconds
            // apart.
            return ActionResult.func_226251_d_(stack);
        }

        // Inject default NBT if missing
        if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b(PUFFS_KEY)) {
            // The tag is created with the full count the first time, so a fresh stack always
            // starts at 4 puffs.
            CompoundNBT tag = stack.func_196082_o();
            tag.func_74768_a(PUFFS_KEY, MAX_PUFFS);
        }
        
        CompoundNBT tag = stack.func_196082_o();
        int puffsLeft = tag.func_74762_e(PUFFS_KEY);

        // Only a stack saved at 0 reaches this; a normal last puff removes the item below.
        if (puffsLeft <= 0) {
            // Empty - consume
            player.func_184611_a(hand, ItemStack.field_190927_a);
            return ActionResult.func_233538_a_(stack, world.field_72995_K);
        }

        if (!world.field_72995_K) {
            // Take a puff
            puffsLeft--;
            tag.func_74768_a(PUFFS_KEY, puffsLeft);
            tag.func_74757_a(SMOKING_KEY, true);
            tag.func_74768_a(SMOKE_TIMER_KEY, SMOKE_DURATION);

            // Set CustomModelData for puff stage (makes cigarette shorter as it depletes)
            tag.func_74768_a("CustomModelData", getPuffStage(stack));

            // Spawn smoke particles on server
            spawnSmokeParticles((ServerWorld) world, player);

            // Play smoke sound
            world.func_184133_a(null, player.func_233580_cy_(),
                SoundEvents.field_187643_bs, SoundCategory.PLAYERS,
                0.3f, 2.0f);

            // Remove the cigarette once no puffs are left
            if (puffsLeft <= 0) {
                // Removing the item here on the 4th puff means an empty cigarette never stays in
                // the hand.
                player.func_184611_a(hand, ItemStack.field_190927_a);
            }
        }

        // Set cooldown
        player.func_184811_cZ().func_185145_a(this, PUFF_COOLDOWN);
        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }

    /**
     * Eight pairs of particles half a block ahead of the eyes; the server sends them to nearby
     * clients.
     */
    private void spawnSmokeParticles(ServerWorld world, PlayerEntity player) {
        Vector3d lookVec = player.func_70040_Z();
        double x = player.func_226277_ct_() + lookVec.field_72450_a * 0.5;
        double y = player.func_226280_cw_() + 0.1;
        double z = player.func_226281_cx_() + lookVec.field_72449_c * 0.5;

        // Particles are sent from the server to clients in range
        for (int i = 0; i < 8; i++) {
            double offsetX = (world.field_73012_v.nextDouble() - 0.5) * 0.15;
            double offsetY = world.field_73012_v.nextDouble() * 0.1 + 0.05;
            double offsetZ = (world.field_73012_v.nextDouble() - 0.5) * 0.15;
            world.func_195598_a(ParticleTypes.field_197601_L,
                x + offsetX, y + offsetY, z + offsetZ, 1,
                offsetX * 0.5, offsetY * 0.5, offsetZ * 0.5, 0.02);
            world.func_195598_a(ParticleTypes.field_197594_E,
                x + offsetX * 1.5, y + offsetY + 0.1, z + offsetZ * 1.5, 1,
                0.05, 0.08, 0.05, 0.01);
        }
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Decrement smoke timer on server only
        if (!world.field_72995_K && stack.func_77942_o()) {
            CompoundNBT tag = stack.func_77978_p();
            if (tag.func_74767_n(SMOKING_KEY)) {
                // Counts 60 down to 0 and spawns smoke on ticks divisible by 3, so about 20 puffs
                // of smoke per drag.
                int timer = tag.func_74762_e(SMOKE_TIMER_KEY) - 1;
                if (timer <= 0) {
                    tag.func_74757_a(SMOKING_KEY, false);
                    tag.func_74768_a(SMOKE_TIMER_KEY, 0);
                } else {
                    tag.func_74768_a(SMOKE_TIMER_KEY, timer);
                    // Spawn smoke particles server-side for all clients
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
    }

    // Helper to check if smoking animation should play
    public static boolean isSmoking(ItemStack stack) {
        if (stack.func_77942_o()) {
            CompoundNBT tag = stack.func_77978_p();
            return tag.func_74767_n(SMOKING_KEY) && tag.func_74762_e(SMOKE_TIMER_KEY) > 0;
        }
        return false;
    }

    // Helper to get visual scale based on puffs left (cigarette gets shorter)
    public static float getPuffScale(ItemStack stack) {
        int puffsLeft = MAX_PUFFS;
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(PUFFS_KEY)) {
            puffsLeft = stack.func_77978_p().func_74762_e(PUFFS_KEY);
        }
        // Scale from 1.0 (full) down to 0.25 (no puffs left)
        float minScale = 0.25f;
        float maxScale = 1.0f;
        return minScale + (maxScale - minScale) * (float) puffsLeft / MAX_PUFFS;
    }

    // Get CustomModelData stage (0 = full, higher = more consumed)
    public static int getPuffStage(ItemStack stack) {
        int puffsLeft = MAX_PUFFS;
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(PUFFS_KEY)) {
            puffsLeft = stack.func_77978_p().func_74762_e(PUFFS_KEY);
        }
        return MAX_PUFFS - puffsLeft; // one stage per puff taken
    }
}
