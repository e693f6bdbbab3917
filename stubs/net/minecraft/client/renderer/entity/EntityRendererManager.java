// Stand-in of the host (Minecraft 1.16.5): the renderer of each entity type; players get theirs by skin type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class EntityRendererManager {
    /** renderers */
    public final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new HashMap<>();
    /** skinMap: the player renderer of each skin type, "default" and "slim" */
    private final Map<String, PlayerRenderer> field_178636_l = new HashMap<>();
    /** playerRenderer, the default one */
    private final PlayerRenderer field_178637_m = new PlayerRenderer(this, false);

    /**
     * Only player renderers are made here; the game also registers one for every entity type.
     */
    public EntityRendererManager() {
        field_178636_l.put("default", field_178637_m);
        field_178636_l.put("slim", new PlayerRenderer(this, true));
    }

    /** getRenderer: a player's by its skin type, any other entity's by its type */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        if (entity instanceof AbstractClientPlayerEntity) {
            String skinType = ((AbstractClientPlayerEntity) entity).func_175154_l();
            return (EntityRenderer<? super T>) field_178636_l.getOrDefault(skinType, field_178637_m);
        }
        return (EntityRenderer<? super T>) field_78729_o.get(entity.getType());
    }
}
