// Stand-in of the host (Minecraft 1.16.5): the client side of the world.
package net.minecraft.client.world;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() {
        super(true);
    }

    /** addParticle */
    public void func_195594_a(IParticleData type, double x, double y, double z, double vx, double vy, double vz) {
        // Position and velocity are ignored; only a count is kept.
        addParticles(type, 1);
    }
}
