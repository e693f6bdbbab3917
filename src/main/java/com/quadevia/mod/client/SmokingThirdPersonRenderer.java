package com.quadevia.mod.client;

import com.quadevia.mod.items.LitCigarItem;
import com.quadevia.mod.items.LitCigaretteItem;
import com.quadevia.mod.items.ModItems;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Draws the lit item at the face in third person after each player render.
 */
@OnlyIn(Dist.CLIENT)
public class SmokingThirdPersonRenderer {

  /** Returns true if this ItemStack is a lit cigarette or lit cigar. */
  private static boolean isLitSmokable(ItemStack stack) {
    // Checks only the item type; whether it is being smoked is left to isSmokingItem.
    if (stack.func_190926_b()) return false;
    return stack.func_77973_b() == ModItems.LIT_CIGARETTE.get()
        || stack.func_77973_b() == ModItems.LIT_CIGAR.get();
  }

  /** Returns true if the item is a lit cigarette or cigar that is currently being smoked. */
  private static boolean isSmokingItem(ItemStack stack) {
    if (stack.func_190926_b()) return false;
    if (stack.func_77973_b() == ModItems.LIT_CIGARETTE.get())
      return LitCigaretteItem.isSmoking(stack);
    if (stack.func_77973_b() == ModItems.LIT_CIGAR.get())
      return LitCigarItem.isSmoking(stack);
    return false;
  }

  /** Gets the puff scale from whichever item type it is. */
  private static float getPuffScale(ItemStack stack) {
    if (stack.func_77973_b() == ModItems.LIT_CIGAR.get())
      return LitCigarItem.getPuffScale(stack);
    // Anything that is not a cigar is treated as a cigarette.
    return LitCigaretteItem.getPuffScale(stack);
  }

  /**
   * Renders the cigarette/cigar in third-person after the player is rendered.
   * Uses SmokingAnimationState's smooth 0–1 progress to interpolate the item
   * position from "at the side" to "at the mouth".
   */
  @SubscribeEvent
  public void onRenderPlayerPost(RenderPlayerEvent.Post event) {
    PlayerEntity player = event.getPlayer();

    float animT = SmokingAnimationState.getSmoothedProgress(player.func_110124_au());
    // The eased progress also scales position and size, so the item follows the arm while
    // lowering.
    if (animT <= 0.01f) return; // Nothing to render

    // Try to get the last stack used for smoking
    ItemStack smokingStack = SmokingAnimationState.getLastStack(player.func_110124_au());
    // The stack remembered by SmokingAnimationState is preferred so the item still shows while the
    // arm lowers.
    if (smokingStack.func_190926_b() || !isLitSmokable(smokingStack)) {
      // Fallback: check current hands
      ItemStack offhand = player.func_184592_cb();
      ItemStack mainhand = player.func_184614_ca();
      if (isLitSmokable(offhand) && isSmokingItem(offhand)) {
        smokingStack = offhand;
      } else if (isLitSmokable(mainhand) && isSmokingItem(mainhand)) {
        smokingStack = mainhand;
      } else {
        return;
      }
    }

    Minecraft mc = Minecraft.func_71410_x();
    // Skips the local player in first-person view, where SmokingFirstPersonRenderer draws the item
    // instead.
    if (mc.field_71474_y.func_243230_g().func_243192_a() && player == mc.field_71439_g)
      return; // don't render for local player in 1st person

    boolean isCigar = smokingStack.func_77973_b() == ModItems.LIT_CIGAR.get();
    // This is the offhand only when the offhand is being smoked and is the same item type as the
    // chosen stack.
    boolean isOffhand = isSmokingItem(player.func_184592_cb())
        && player.func_184592_cb().func_77973_b() == smokingStack.func_77973_b();
    HandSide smokingSide =
        isOffhand ? player.func_184591_cq().func_188468_a() : player.func_184591_cq();
    boolean isRight = (smokingSide == HandSide.RIGHT);

    MatrixStack ms = event.getMatrixStack();
    IRenderTypeBuffer buf = event.getBuffers();

    // Everything up to the matching pop stays local to this item.
    ms.func_227860_a_();

    // The player has already been rendered; move the item from "at the side"
    // to "at the mouth" based on animT.
    float handRaiseFactor = animT; // 0.0 = at side, 1.0 = at mouth

    // Base position: hand at the player's side
    float startY = 1.2f;  // near the side
    // Position goes linearly from (1.2, 0.3) to (1.62, -0.15) in Y and Z, e.g. at 0.5 it is (1.41,
    // 0.075).
    float startZ = 0.3f;  // slightly forward

    // Target position: near the mouth
    float targetY = 1.62f; // at mouth level
    float targetZ = -0.15f; // pulled back toward mouth

    // Interpolate
    float currentY = startY + (targetY - startY) * handRaiseFactor;
    float currentZ = startZ + (targetZ - startZ) * handRaiseFactor;

    // Side offset: right/left arm stays offset as it raises
    float sideOffset = isRight ? 0.35f : -0.35f;
    // The side offset shrinks to half when fully raised, 0.35 down to 0.175.
    sideOffset *= 1.0f - (handRaiseFactor * 0.5f); // converge toward center as raised

    // Body rotation compensation — keep item pointing in the right direction
    // relative to the player's body, not the world
    // Rotations use the current yaw and pitch values without partial-tick interpolation.
    float bodyYaw = player.field_70761_aq; // body yaw in degrees
    float headYaw = player.field_70759_as;
    float headPitch = player.field_70125_A;

    // Rotate the item with the body (inverse of body yaw to keep it in hand space)
    ms.func_227863_a_(new Quaternion(Vector3f.field_229181_d_, -bodyYaw, true));
    // The offset is taken in the body's axes, so the item stays at the face whichever way it turns.
    ms.func_227861_a_(sideOffset, currentY, currentZ);
    // Add some of the head tilt for expressiveness
    ms.func_227863_a_(new Quaternion(Vector3f.field_229181_d_, -(headYaw - bodyYaw) * 0.7f, true));
    ms.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, headPitch * 0.5f, true));

    // Base cigarette pose (relative to player's body after rotation)
    // Make cigarette cross more diagonally across the face.
    float lipX = (isRight ? 0.08f : -0.08f) * handRaiseFactor;
    // The lip offset grows with progress, up to (±0.08, -0.05, -0.1) when fully raised.
    float lipY = -0.05f * handRaiseFactor;
    float lipZ = -0.1f * handRaiseFactor;
    ms.func_227861_a_(lipX, lipY, lipZ);
    
    // More diagonal rotation - rotate on multiple axes for a crossed-face look
    ms.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, 90f, true)); // Tilt forward
    ms.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, -90f, true)); // Rotate
    ms.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, -20f, true)); // Slight tilt for crossed look
    
    // Cross to opposite side
    ms.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, isRight ? 15f : -15f, true));

    // Cigar gets an extra tilt and a larger scale
    if (isCigar) {
      ms.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, -10f, true));
      // This cigar scale compounds with finalScale below.
      ms.func_227862_a_(1.2f, 1.2f, 1.2f); // larger scale for cigar
    }

    float puffScale = getPuffScale(smokingStack);

    // Scale by puff scale and raise progress
    float finalScale = 0.12f * puffScale * Math.min(1f, handRaiseFactor + 0.3f);
    ms.func_227862_a_(finalScale, finalScale, finalScale);

    mc.func_175599_af().func_229110_a_(
        smokingStack,
        ItemCameraTransforms.TransformType.FIXED,
        0xF000F0,
        655360,
        ms,
        buf);

    // This pop pairs with the push earlier so later renderers see an unchanged matrix.
    ms.func_227865_b_();
  }
}
