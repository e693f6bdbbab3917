// Stand-in of the host (Minecraft 1.16.5): a particle to spawn.
package net.minecraft.particles;

public interface IParticleData {
}
