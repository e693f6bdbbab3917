// Stand-in of the host (Forge 36): the game's registries that the mod fills.
package net.minecraftforge.registries;

import net.minecraft.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
}
