// Stand-in of the host (Minecraft 1.16.5): per-item use cooldowns that count down each game tick.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    /** hasCooldown */
    public boolean func_185141_a(Item item) {
        return ticksLeft.getOrDefault(item, 0) > 0;
    }

    /** setCooldown */
    public void func_185145_a(Item item, int ticks) {
        ticksLeft.put(item, ticks);
    }

    public void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
