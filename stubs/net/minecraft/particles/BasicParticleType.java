// Stand-in of the host (Minecraft 1.16.5): a particle type without options, by its id.
package net.minecraft.particles;

public class BasicParticleType implements IParticleData {
    private final String name;

    public BasicParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
