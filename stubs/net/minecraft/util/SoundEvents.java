// Stand-in of the host (Minecraft 1.16.5): the game's sounds that the mod plays.
package net.minecraft.util;

public class SoundEvents {
    /** BLOCK_FIRE_AMBIENT */
    public static final SoundEvent field_187643_bs = new SoundEvent("block.fire.ambient");
    /** ITEM_FLINTANDSTEEL_USE */
    public static final SoundEvent field_187649_bu = new SoundEvent("item.flintandsteel.use");
}
