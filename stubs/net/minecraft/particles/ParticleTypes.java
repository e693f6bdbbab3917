// Stand-in of the host (Minecraft 1.16.5): the game's particle types that the mod spawns.
package net.minecraft.particles;

public class ParticleTypes {
    /** SMOKE */
    public static final BasicParticleType field_197601_L = new BasicParticleType("smoke");
    /** LARGE_SMOKE */
    public static final BasicParticleType field_197594_E = new BasicParticleType("large_smoke");
}
