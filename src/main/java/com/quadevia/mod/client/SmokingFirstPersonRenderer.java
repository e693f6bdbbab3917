package com.quadevia.mod.client;

import com.quadevia.mod.items.LitCigarItem;
import com.quadevia.mod.items.LitCigaretteItem;
import com.quadevia.mod.items.ModItems;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * First-person view: replaces the hand render with the lit item held near the face while smoking.
 */
@OnlyIn(Dist.CLIENT)
public class SmokingFirstPersonRenderer {

  @SubscribeEvent
  public void onRenderHand(RenderHandEvent event) {
    Minecraft mc = Minecraft.func_71410_x();
    ClientPlayerEntity player = mc.field_71439_g;
    if (player == null) return;

    ItemStack offhand = player.func_184592_cb();
    ItemStack mainhand = player.func_184614_ca();

    // Check for lit cigarette or lit cigar in any hand
    ItemStack smokingStack = ItemStack.field_190927_a;
    // Cigarettes take precedence over cigars, and the offhand over the main hand within each type.
    boolean isOffhand = false;

    // Check cigarette first
    if (offhand.func_77973_b() == ModItems.LIT_CIGARETTE.get()
        && LitCigaretteItem.isSmoking(offhand)) {
      smokingStack = offhand;
      isOffhand = true;
    } else if (mainhand.func_77973_b() == ModItems.LIT_CIGARETTE.get()
        && LitCigaretteItem.isSmoking(mainhand)) {
      smokingStack = mainhand;
    }

    // Check cigar if no cigarette found
    if (smokingStack.func_190926_b()) {
      if (offhand.func_77973_b() == ModItems.LIT_CIGAR.get()
          && LitCigarItem.isSmoking(offhand)) {
        smokingStack = offhand;
        isOffhand = true;
      } else if (mainhand.func_77973_b() == ModItems.LIT_CIGAR.get()
          && LitCigarItem.isSmoking(mainhand)) {
        smokingStack = mainhand;
      }
    }

    // Cancelling only happens when a smoked item is found, so the normal hands render otherwise.
    if (smokingStack.func_190926_b()) return; // No lit item being smoked
    // The event fires once for each hand; only the smoking hand is replaced, the other draws as usual.
    if (event.getHand() != (isOffhand ? Hand.OFF_HAND : Hand.MAIN_HAND)) return;

    // Cancel the default hand rendering so the item doesn't flash
    event.setCanceled(true);

    // Determine puff scale from whichever item is smoking
    boolean isCigar = smokingStack.func_77973_b() == ModItems.LIT_CIGAR.get();
    // Puff scale multiplies the base size, e.g. 0.3 × 1.2 gives 0.36.
    float puffScale =
        isCigar
            ? LitCigarItem.getPuffScale(smokingStack)
            : LitCigaretteItem.getPuffScale(smokingStack);

    MatrixStack matrixStack = event.getMatrixStack();
    // The item is drawn into the shared render-type buffer.
    IRenderTypeBuffer.Impl buffer = mc.func_228019_au_().func_228487_b_();

    // Push a transformation matrix to position the item near the mouth
    matrixStack.func_227860_a_();

    // Offset: shift the hand position to be in front of the player's face
    double xOffset = isOffhand ? -0.08 : 0.08;
    // The item is moved 0.25 toward the view and 0.04 down, and shifted to the holding side.
    matrixStack.func_227861_a_(xOffset, -0.04, -0.25);

    // Tilt the item slightly for a natural smoking pose
    matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, -15f, true));
    matrixStack.func_227863_a_(
        new Quaternion(Vector3f.field_229183_f_, isOffhand ? -8f : 8f, true));

    // Scale the item: cigars are slightly larger
    float baseScale = isCigar ? 0.38f : 0.3f;
    float finalScale = baseScale * puffScale;
    matrixStack.func_227862_a_(finalScale, finalScale, finalScale);

    // Render the actual item model (full brightness, no overlay)
    mc.func_175599_af()
        .func_229110_a_(
            smokingStack,
            ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND,
            0xF000F0,
            655360,
            matrixStack,
            buffer);

    // This pop matches the push above, so the event's matrix is left as it was.
    matrixStack.func_227865_b_();
  }
}
