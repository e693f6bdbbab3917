// Stand-in of the host (Minecraft 1.16.5): anything a stack can be made of.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item asItem();
}
