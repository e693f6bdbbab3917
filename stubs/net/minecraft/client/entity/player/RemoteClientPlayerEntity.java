// Stand-in of the host (Minecraft 1.16.5): another player in the world.
package net.minecraft.client.entity.player;

import net.minecraft.world.World;

public class RemoteClientPlayerEntity extends AbstractClientPlayerEntity {
    public RemoteClientPlayerEntity(World world, String name) {
        super(world, name);
    }
}
