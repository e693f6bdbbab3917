/*
 * Draws players in a smoking pose. Before each render it reads the eased progress from
 * SmokingAnimationState and finds the side holding a lit cigarette or cigar. It then writes scaled
 * arm, sleeve, body and head rotations into the shared player model and lets PlayerRenderer draw
 * it. Because the pose lives in the model itself, it must be written before the parent render
 * call.
 */
package com.quadevia.mod.client;

import com.quadevia.mod.items.LitCigarItem;
import com.quadevia.mod.items.LitCigaretteItem;
import com.quadevia.mod.items.ModItems;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomPlayerRenderer extends PlayerRenderer {

  /**
   * useSlimModel goes straight to PlayerRenderer; PlayerRendererHandler builds one instance with
   * false and one with true.
   */
  public CustomPlayerRenderer(EntityRendererManager renderManager, boolean useSlimModel) {
    super(renderManager, useSlimModel);
  }

  /**
   * The pose is applied first because the parent call draws from the same model object; the matrix
   * stack is passed on untouched.
   */
  @Override
  public void func_225623_a_(
      AbstractClientPlayerEntity entity,
      float entityYaw,
      float partialTicks,
      MatrixStack matrixStack,
      IRenderTypeBuffer buffer,
      int packedLight) {

    // Apply smoking arm rotation directly on the model
    applySmokingAnimation(entity, partialTicks);

    // Call parent without modifying matrix (we already modified model directly)
    super.func_225623_a_(
        entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
  }

  /** Apply smoking hand pose by directly rotating the model's arm parts. */
  private void applySmokingAnimation(AbstractClientPlayerEntity player, float partialTicks) {
    float animT = SmokingAnimationState.getSmoothedProgress(player.func_110124_au());
    // Below this threshold the method returns without touching the model.
    if (animT <= 0.001F) return;

    ItemStack offhand = player.func_184592_cb();
    ItemStack mainhand = player.func_184614_ca();

    boolean isSmoking = isSmokingItem(offhand) || isSmokingItem(mainhand);
    // With no smoking item, the pose still plays while progress is at least 0.05, so the arm keeps
    // lowering after smoking stops.
    if (!isSmoking && animT < 0.05F) return;

    // Determine which arm is smoking
    boolean isOffhand = isSmokingItem(offhand);
    // When neither hand smokes, isOffhand is false, so a fading pose stays on the func_184591_cq
    // side.
    HandSide smokingSide =
        isOffhand ? player.func_184591_cq().func_188468_a() : player.func_184591_cq();
    boolean isRight = (smokingSide == HandSide.RIGHT);

    PlayerModel<?> model = func_217764_d();

    // Exaggerated smoking pose: raise hand high, bring to mouth
    float easedT = animT * animT * (3.0f - 2.0f * animT); // smoothstep

    // Rotation targets in radians
    float ARM_RAISE_ANGLE = (float) Math.toRadians(-120);
    float ARM_INWARD_ANGLE = (float) Math.toRadians(35);
    float ARM_LIFT_ANGLE = (float) Math.toRadians(-20);

    // easedT applies smoothstep a second time on top of getSmoothedProgress: raw progress 0.3
    // gives animT 0.216 and easedT about 0.12, so raiseAmount is about -0.25 of the full -2.09
    // rad.
    float raiseAmount = ARM_RAISE_ANGLE * easedT;
    float inwardAmount = ARM_INWARD_ANGLE * easedT;
    float liftAmount = ARM_LIFT_ANGLE * easedT;

    try {
      if (isRight) {
        // Right arm - smoking hand
        ModelRenderer rightArm = model.field_178723_h;
        rightArm.field_78795_f = raiseAmount;
        rightArm.field_78808_h = inwardAmount;
        rightArm.field_78796_g = liftAmount;

        // Body lean for realism
        model.field_78115_e.field_78796_g = 0.15f * easedT;

        // Sync second layer (sleeve overlay)
        if (model.field_178732_b != null) {
          // The sleeve layer, when present, copies the arm's three values so it moves with the
          // arm.
          model.field_178732_b.field_78795_f = rightArm.field_78795_f;
          model.field_178732_b.field_78808_h = rightArm.field_78808_h;
          model.field_178732_b.field_78796_g = rightArm.field_78796_g;
        }

        // Dampen the other arm's swing
        if (player.field_184622_au == Hand.MAIN_HAND
            || player.field_184622_au == Hand.OFF_HAND) {
          // The other arm's current value is halved, not replaced, so it keeps part of its swing.
          model.field_178724_i.field_78795_f *= 0.5f;
        }
      } else {
        // Left arm - smoking hand
        ModelRenderer leftArm = model.field_178724_i;
        leftArm.field_78795_f = raiseAmount;
        // Inward and lift are negated to mirror the right-arm pose; the raise angle is shared.
        leftArm.field_78808_h = -inwardAmount;
        leftArm.field_78796_g = -liftAmount;

        // Body lean
        model.field_78115_e.field_78796_g = -0.15f * easedT;

        // Sync second layer
        if (model.field_178734_a != null) {
          model.field_178734_a.field_78795_f = leftArm.field_78795_f;
          model.field_178734_a.field_78808_h = leftArm.field_78808_h;
          model.field_178734_a.field_78796_g = leftArm.field_78796_g;
        }

        // Dampen the other arm's swing
        if (player.field_184622_au == Hand.MAIN_HAND
            || player.field_184622_au == Hand.OFF_HAND) {
          model.field_178723_h.field_78795_f *= 0.5f;
        }
      }

      // Slight head tilt toward smoking hand for dramatic effect
      if (easedT > 0.5f) {
        // headTilt rescales easedT from 0.5..1 to 0..1: easedT 0.75 gives 0.5, a 0.04 nod and a
        // 0.025 turn; below 0.5 the head is left as it is.
        float headTilt = (easedT - 0.5f) * 2.0f;
        model.field_78116_c.field_78795_f = 0.08f * headTilt; // slight nod
        model.field_78116_c.field_78796_g =
            isRight ? 0.05f * headTilt : -0.05f * headTilt; // slight turn
      }

      System.out.println(
          "CustomPlayerRenderer: Applied arm rotations: "
              + raiseAmount
              + ", "
              + inwardAmount
              + ", "
              + liftAmount);
    } catch (Exception e) {
      // Exceptions are logged and swallowed, so the parent render still runs with whatever
      // rotations were already set.
      System.out.println("Error in CustomPlayerRenderer: " + e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * Only a non-empty lit cigarette or lit cigar counts, and only if its own isSmoking check holds.
   */
  private static boolean isSmokingItem(ItemStack stack) {
    if (stack.func_190926_b()) return false;
    if (stack.func_77973_b() == ModItems.LIT_CIGARETTE.get())
      return LitCigaretteItem.isSmoking(stack);
    if (stack.func_77973_b() == ModItems.LIT_CIGAR.get()) return LitCigarItem.isSmoking(stack);
    return false;
  }
}
