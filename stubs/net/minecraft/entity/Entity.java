// Stand-in of the host (Minecraft 1.16.5): a thing in the world, with its id, place and facing.
package net.minecraft.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private final EntityType<?> type;
    private final String name;
    private final UUID uuid;
    public final World world;
    public double posX, posY, posZ;
    public float rotationYaw;
    /** rotationPitch */
    public float field_70125_A;
    protected float eyeHeight;

    protected Entity(EntityType<?> type, World world, String name) {
        this.type = type;
        this.world = world;
        this.name = name;
        // The id an offline player gets from its name.
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public EntityType<?> getType() {
        return type;
    }

    /** getUniqueID */
    public UUID func_110124_au() {
        return uuid;
    }

    /** getLookVec, from pitch and yaw in degrees */
    public Vector3d func_70040_Z() {
        double pitch = Math.toRadians(field_70125_A);
        double yaw = Math.toRadians(rotationYaw);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getPosX */
    public double func_226277_ct_() {
        return posX;
    }

    /** getPosYEye */
    public double func_226280_cw_() {
        return posY + eyeHeight;
    }

    /** getPosZ */
    public double func_226281_cx_() {
        return posZ;
    }

    /** getPosition */
    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
    }

    /** getName */
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    /** playSound at this entity; every entity here is a player, so under PLAYERS. */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Plays at the block position and ignores being silent; the game uses the exact position.
        world.func_184133_a(null, func_233580_cy_(), sound, SoundCategory.PLAYERS, volume, pitch);
    }
}
