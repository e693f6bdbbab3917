// Stand-in of the host (Minecraft 1.16.5): a player as the client draws it.
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    protected AbstractClientPlayerEntity(World world, String name) {
        super(world, name);
    }

    /** getSkinType: with no skin downloaded, the default skin's, which the player's id picks. */
    public String func_175154_l() {
        // This always takes the id's pick; the game takes a known player info's skin type first.
        return (func_110124_au().hashCode() & 1) == 1 ? "slim" : "default";
    }
}
