// Stand-in of the host (Minecraft 1.16.5): a world side; it keeps the sounds and particles it is given.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public abstract class World {
    /** isRemote: true on the client side */
    public final boolean field_72995_K;
    /** rand */
    public final Random field_73012_v = new Random();
    public final List<String> sounds = new ArrayList<>();
    /** Particles spawned, by type, with their count. */
    public final Map<String, Integer> particles = new TreeMap<>();

    protected World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    /** playSound; a null player means everyone nearby hears it. */
    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category,
                              float volume, float pitch) {
        // Only records the sound as text; Minecraft plays or sends it.
        sounds.add(sound + " (volume " + volume + ", pitch " + pitch + ")");
    }

    protected void addParticles(IParticleData type, int count) {
        particles.merge(type.toString(), count, Integer::sum);
    }
}
