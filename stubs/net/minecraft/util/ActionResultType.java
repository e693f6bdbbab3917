// Stand-in of the host (Minecraft 1.16.5): the kinds of an action's outcome.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL
}
