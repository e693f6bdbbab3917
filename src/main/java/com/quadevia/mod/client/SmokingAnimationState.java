package com.quadevia.mod.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Tracks the smoking arm animation state for each player.
 * Provides a smooth 0.0–1.0 progress value that:
 *   - Rises to 1.0 while the player is smoking
 *   - Falls slowly back to 0.0 when they stop
 */
@OnlyIn(Dist.CLIENT)
public class SmokingAnimationState {

  /** Map from player UUID -> animation progress (0.0 = relaxed, 1.0 = fully raised) */
  private static final Map<UUID, Float> progressMap = new HashMap<>();

  /** Map from player UUID -> last item used for smoking (for rendering the held item) */
  private static final Map<UUID, ItemStack> lastStackMap = new HashMap<>();

  /** Map from player UUID -> whether they were smoking on the previous tick */
  private static final Map<UUID, Boolean> lastSmokingState = new HashMap<>();

  /** Speed at which the arm raises (per tick, 0→1 takes ~10 ticks = 0.5s). */
  public static final float RAISE_SPEED = 0.1f;

  /** Speed at which the arm lowers (per tick, 1→0 takes ~20 ticks = ~1s). */
  public static final float LOWER_SPEED = 0.05f;

  /**
   * Tick call — called once per client tick per player.
   *
   * @param id       player UUID
   * @param smokingActive whether the player is currently smoking
   */
  public static void tick(UUID id, boolean smokingActive, ItemStack stack) {
    // Missing entries start at progress 0 and not smoking.
    float current = progressMap.getOrDefault(id, 0f);
    boolean wasSmoking = lastSmokingState.getOrDefault(id, false);

    if (smokingActive) {
      // Rising linearly up to 1.0
      current = Math.min(1f, current + RAISE_SPEED);
      // Remember the item so we can render it even when empty hand later
      if (!stack.func_190926_b()) {
        // A copy is kept so later changes to the held stack do not alter the stored one.
        lastStackMap.put(id, stack.func_77946_l());
      }
    } else if (wasSmoking) {
      // Just stopped smoking — lower from current progress
      current = Math.max(0f, current - LOWER_SPEED);
      // Clear the stored stack only once fully lowered
      if (current <= 0.001f) {
        // The stored stack is dropped once progress is effectively 0; the final check below also
        // covers this.
        lastStackMap.remove(id);
      }
    } else if (current > 0.001f) {
      // Already stopped — continue lowering
      current = Math.max(0f, current - LOWER_SPEED);
      if (current <= 0.001f) {
        lastStackMap.remove(id);
      }
    }

    // Progress always stays in [0, 1] because of the min and max clamps.
    progressMap.put(id, current);
    lastSmokingState.put(id, smokingActive);

    // If completely relaxed and not active, drop the stored stack
    if (current <= 0.001f && !smokingActive) {
      lastStackMap.remove(id);
    }
  }

  /** Smoothly eases progress (t*t*(3-2t)) for a natural animation curve. */
  public static float getSmoothedProgress(UUID id) {
    float t = progressMap.getOrDefault(id, 0f);
    // Smoothstep, e.g. t 0.5 gives 0.5 and t 0.25 gives 0.15625.
    return t * t * (3f - 2f * t);
  }

  /** Returns the raw linear progress (0.0–1.0). */
  public static float getProgress(UUID id) {
    return progressMap.getOrDefault(id, 0f);
  }

  /** Returns the last stack used for smoking (for third-person item rendering). */
  public static ItemStack getLastStack(UUID id) {
    return lastStackMap.getOrDefault(id, ItemStack.field_190927_a);
  }

  /** Returns whether the player was smoking on the last tick. */
  public static boolean isActivelySmoking(UUID id) {
    return lastSmokingState.getOrDefault(id, false);
  }

  /** Removes a player's state. */
  public static void remove(UUID id) {
    // Entries are never removed by tick, so this is the only way a UUID leaves the maps.
    progressMap.remove(id);
    lastStackMap.remove(id);
    lastSmokingState.remove(id);
  }
}
