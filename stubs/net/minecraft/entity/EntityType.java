// Stand-in of the host (Minecraft 1.16.5): a kind of entity, by its id.
package net.minecraft.entity;

import net.minecraft.entity.player.PlayerEntity;

public class EntityType<T extends Entity> {
    /** PLAYER */
    public static final EntityType<PlayerEntity> field_200729_aH = new EntityType<>("player");

    private final String name;

    public EntityType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
