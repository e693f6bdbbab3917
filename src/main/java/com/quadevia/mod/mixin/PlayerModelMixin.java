package com.quadevia.mod.mixin;

import com.quadevia.mod.client.SmokingAnimationState;
import com.quadevia.mod.items.LitCigarItem;
import com.quadevia.mod.items.LitCigaretteItem;
import com.quadevia.mod.items.ModItems;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to PlayerModel to animate the player's arm when holding a smokable item.
 * Brings the arm up towards the face for a smoking/inhaling pose.
 *
 * The smoking animation is smoothly ramped in/out via SmokingAnimationState.
 */
@Mixin(PlayerModel.class)
public class PlayerModelMixin {

    /**
     * Check if the ItemStack is a lit smokable item that should trigger the arm raise pose.
     */
    private static boolean isLitSmokable(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (stack.func_77973_b() == ModItems.LIT_CIGARETTE.get()) return true;
        if (stack.func_77973_b() == ModItems.LIT_CIGAR.get()) return true;
        return false;
    }

    /**
     * Check if this smokable item is actively smoking.
     */
    private static boolean isSmokingItem(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (stack.func_77973_b() == ModItems.LIT_CIGARETTE.get()) {
            return LitCigaretteItem.isSmoking(stack);
        }
        if (stack.func_77973_b() == ModItems.LIT_CIGAR.get()) {
            return LitCigarItem.isSmoking(stack);
        }
        return false;
    }

    @Inject(method = "func_225597_a_(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void setRotationAngles(LivingEntity entityIn, float limbSwing, float limbSwingAmount,
                                   float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (!(entityIn instanceof AbstractClientPlayerEntity)) return;

        AbstractClientPlayerEntity player = (AbstractClientPlayerEntity) entityIn;

        // Always use smoothed progress for ramp-in/out
        float animT = SmokingAnimationState.getSmoothedProgress(player.func_110124_au());
        // Near zero there is nothing visible to pose, so the model is left untouched.
        if (animT <= 0.001f) return;

        // Check if either hand has a smoking cigarette/cigar (animation can ramp OUT even after smoking stops)
        ItemStack offhand = player.func_184592_cb();
        ItemStack mainhand = player.func_184614_ca();
        boolean isSmoking = isSmokingItem(offhand) || isSmokingItem(mainhand);
        // Once smoking stops, the pose keeps ramping out until progress falls below 0.05. Only
        // then is it dropped, so the arm doesn't snap down.
        if (!isSmoking && animT < 0.05f) return; // Not smoking and nearly invisible — skip

        // Determine which hand is smoking for directional asymmetry
        boolean isOffhand = isSmokingItem(offhand);
        // The offhand wins when both hands are smoking. When neither is (during ramp-out), the
        // main-hand side is used even if the item was in the offhand, so the fading pose can
        // switch arms.
        HandSide smokingSide = isOffhand
            ? player.func_184591_cq().func_188468_a()
            : player.func_184591_cq();
        boolean isRight = smokingSide == HandSide.RIGHT;

        // The cast through Object is needed because the mixin class is not a PlayerModel at
        // compile time.
        PlayerModel<?> model = (PlayerModel<?>) (Object) this;

        // Smooth-step easing for natural feel (0→1 range: 3x² - 2x³)
        float easedT = animT * animT * (3.0f - 2.0f * animT);

        // Arm raise constants (radians)
        final float ARM_RAISE_ANGLE = (float) Math.toRadians(-100.0);   // Raise arm up toward face
        final float ARM_INWARD_ANGLE = (float) Math.toRadians(25.0);    // Tilt arm slightly inward
        final float ARM_LIFT_ANGLE = (float) Math.toRadians(-15.0);     // Slight rotation toward face

        // At easedT 1 the full offsets apply, about -100, 25 and -15 degrees. At 0.5 they are half
        // of that.
        float raiseAmount = ARM_RAISE_ANGLE * easedT;
        float inwardAmount = ARM_INWARD_ANGLE * easedT;
        float liftAmount = ARM_LIFT_ANGLE * easedT;

        if (isRight) {
            // Only smoking hand gets the pose — no symmetric mirroring
            model.field_178723_h.field_78795_f += raiseAmount;
            model.field_178723_h.field_78808_h += inwardAmount;
            model.field_178723_h.field_78796_g += liftAmount;

            // Body turns slightly toward the smoking arm
            model.field_78115_e.field_78796_g += 0.1f * easedT;

            // Right sleeve follows the posed arm
            model.field_178732_b.field_78795_f = model.field_178723_h.field_78795_f;
            model.field_178732_b.field_78808_h = model.field_178723_h.field_78808_h;
            model.field_178732_b.field_78796_g = model.field_178723_h.field_78796_g;

            // Damp the other arm's pitch while a hand is active
            if (player.field_184622_au == Hand.MAIN_HAND || player.field_184622_au == Hand.OFF_HAND) {
                model.field_178724_i.field_78795_f *= 0.5f;
            }
        } else {
            // Only smoking hand gets the pose — no symmetric mirroring
            model.field_178724_i.field_78795_f += raiseAmount;
            // The mirrored side negates the inward and lift offsets, but the raise keeps its sign
            // so both arms go up.
            model.field_178724_i.field_78808_h -= inwardAmount;
            model.field_178724_i.field_78796_g -= liftAmount;

            // Body turns slightly toward the smoking arm
            model.field_78115_e.field_78796_g -= 0.1f * easedT;

            // Left sleeve follows the posed arm
            model.field_178734_a.field_78795_f = model.field_178724_i.field_78795_f;
            model.field_178734_a.field_78808_h = model.field_178724_i.field_78808_h;
            model.field_178734_a.field_78796_g = model.field_178724_i.field_78796_g;

            // Damp the other arm's pitch while a hand is active
            if (player.field_184622_au == Hand.MAIN_HAND || player.field_184622_au == Hand.OFF_HAND) {
                model.field_178723_h.field_78795_f *= 0.5f;
            }
        }

        // Slight head tilt toward smoking arm
        if (easedT > 0.5f) {
            // The head tilt starts at easedT 0.5 and reaches 1 at easedT 1. For example, easedT
            // 0.75 gives 0.5, adding 0.025 rad of pitch.
            float headTilt = (easedT - 0.5f) * 2.0f;
            model.field_78116_c.field_78795_f += 0.05f * headTilt;
            model.field_78116_c.field_78796_g += (isRight ? 0.03f : -0.03f) * headTilt;
        }
    }
}
