// Stand-in of the host (Minecraft 1.16.5): whether advanced tooltips are on.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean isAdvanced();
}
