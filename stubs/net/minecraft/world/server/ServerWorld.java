// Stand-in of the host (Minecraft 1.16.5): the server side, where item logic runs.
package net.minecraft.world.server;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public ServerWorld() {
        super(false);
    }

    /** spawnParticle, sent to clients nearby */
    public int func_195598_a(IParticleData type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        addParticles(type, count);
        // Minecraft returns players reached instead.
        return count;
    }
}
