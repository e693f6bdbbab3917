// Stand-in of the host (Minecraft 1.16.5): a player's two hands.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}
