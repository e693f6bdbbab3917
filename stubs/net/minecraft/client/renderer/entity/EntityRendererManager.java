// Stand-in of the host (Minecraft 1.16.5): the renderer of each entity type; players get a PlayerRenderer.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class EntityRendererManager {
    /** renderers */
    public final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new HashMap<>();

    public EntityRendererManager() {
        field_78729_o.put(EntityType.field_200729_aH, new PlayerRenderer(this, false));
    }

    /** getRenderer, by the entity's type */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        return (EntityRenderer<? super T>) field_78729_o.get(entity.getType());
    }
}
