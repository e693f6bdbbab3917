/*
 * At the end of each client tick, finds the first lit cigarette or cigar being smoked in the local
 * player's hands and feeds the result to SmokingAnimationState. On every second tick of a smoking
 * run, it spawns a cluster of smoke near the mouth, plus a periodic larger puff. particleTick
 * counts the current run and resets when smoking stops.
 */
package com.quadevia.mod.client;

import com.quadevia.mod.items.LitCigarItem;
import com.quadevia.mod.items.LitCigaretteItem;
import com.quadevia.mod.items.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class SmokeParticleHandler {

  private int particleTick = 0;

  @SubscribeEvent
  public void onClientTick(TickEvent.ClientTickEvent event) {
    // Only the END phase is used, so the work runs once per tick.
    if (event.phase != TickEvent.Phase.END) return;

    Minecraft mc = Minecraft.func_71410_x();
    ClientPlayerEntity player = mc.field_71439_g;
    if (player == null || mc.field_71441_e == null) return;

    ItemStack offhand = player.func_184592_cb();
    ItemStack mainhand = player.func_184614_ca();

    // Check for lit cigarette or lit cigar in any hand
    boolean isSmoking = false;
    boolean isCigar = false;
    ItemStack smokingStack = ItemStack.field_190927_a;

    // Order is offhand cigarette, offhand cigar, mainhand cigarette, mainhand cigar; the first
    // match wins, so an offhand item takes priority when both hands smoke.
    if (offhand.func_77973_b() == ModItems.LIT_CIGARETTE.get()
        && LitCigaretteItem.isSmoking(offhand)) {
      isSmoking = true;
      smokingStack = offhand;
    } else if (offhand.func_77973_b() == ModItems.LIT_CIGAR.get()
        && LitCigarItem.isSmoking(offhand)) {
      isSmoking = true;
      isCigar = true;
      smokingStack = offhand;
    } else if (mainhand.func_77973_b() == ModItems.LIT_CIGARETTE.get()
        && LitCigaretteItem.isSmoking(mainhand)) {
      isSmoking = true;
      smokingStack = mainhand;
    } else if (mainhand.func_77973_b() == ModItems.LIT_CIGAR.get()
        && LitCigarItem.isSmoking(mainhand)) {
      isSmoking = true;
      isCigar = true;
      smokingStack = mainhand;
    }

    // Update the local player's smooth animation state
    SmokingAnimationState.tick(player.func_110124_au(), isSmoking, smokingStack);

    if (!isSmoking) {
      // After a reset, the first tick of a new run counts 1, so particles first appear on its
      // second tick.
      particleTick = 0;
      return;
    }

    // Spawn particles from the smoking item's position
    particleTick++;

    // Only spawn every other tick
    if (particleTick % 2 != 0) return;

    // Calculate the mouth position: slightly forward of and below the player's eye
    Vector3d look = player.func_70040_Z();
    // The origin sits 0.4 ahead along the look vector's X and Z and 0.12 below the func_226280_cw_
    // height.
    double x = player.func_226277_ct_() + look.field_72450_a * 0.4;
    double y = player.func_226280_cw_() - 0.12;
    double z = player.func_226281_cx_() + look.field_72449_c * 0.4;

    // For off-hand / dual wield, offset the particle origin to the correct side
    boolean isOffhand = (smokingStack == offhand);
    double handOffsetX = isOffhand ? -0.08 : 0.08;
    // The side shift is ±0.08 × 0.3 = ±0.024, applied to X only.
    x += handOffsetX * 0.3;

    // Spawn 3 (cigarette) or 5 (cigar) smoke particles for a fuller appearance
    int count = isCigar ? 5 : 3;
    double spread = isCigar ? 0.08 : 0.05;
    for (int i = 0; i < count; i++) {
      double vx = (Math.random() - 0.5) * spread + look.field_72450_a * 0.03;
      // Upward speed is 0.04–0.07 for a cigarette and 0.06–0.09 for a cigar.
      double vy = (isCigar ? 0.06 : 0.04) + Math.random() * 0.03;
      double vz = (Math.random() - 0.5) * spread + look.field_72449_c * 0.03;

      mc.field_71441_e.func_195594_a(
          isCigar ? ParticleTypes.field_197594_E : ParticleTypes.field_197601_L,
          x + (Math.random() - 0.5) * 0.12,
          y + (Math.random() - 0.5) * 0.06,
          z + (Math.random() - 0.5) * 0.12,
          vx,
          vy,
          vz);
    }

    // Extra "exhale" burst at longer intervals
    if (particleTick % (isCigar ? 4 : 6) == 0) {
      // Spawning happens only on even counts, so a cigar bursts at 4, 8, 12 (every second cluster)
      // and a cigarette at 6, 12, 18 (every third).
      mc.field_71441_e.func_195594_a(
          ParticleTypes.field_197594_E,
          x,
          y + 0.12,
          z,
          look.field_72450_a * 0.02,
          isCigar ? 0.07 : 0.05,
          look.field_72449_c * 0.02);
    }
  }
}
