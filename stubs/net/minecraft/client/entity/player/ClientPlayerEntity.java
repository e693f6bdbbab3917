// Stand-in of the host (Minecraft 1.16.5): the local player; one object serves the server and the client.
package net.minecraft.client.entity.player;

import net.minecraft.world.World;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(World world, String name) {
        super(world, name);
    }
}
