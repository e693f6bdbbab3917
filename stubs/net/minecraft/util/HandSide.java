// Stand-in of the host (Minecraft 1.16.5): the left or right side of the body.
package net.minecraft.util;

public enum HandSide {
    LEFT, RIGHT;

    /** opposite */
    public HandSide func_188468_a() {
        return this == LEFT ? RIGHT : LEFT;
    }
}
