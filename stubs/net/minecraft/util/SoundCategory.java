// Stand-in of the host (Minecraft 1.16.5): the volume slider a sound plays under.
package net.minecraft.util;

public enum SoundCategory {
    PLAYERS
}
