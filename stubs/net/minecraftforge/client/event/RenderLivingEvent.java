// Stand-in of the host (Forge 36): fired before a living entity's model is posed and drawn; cancelling skips it.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Bounds M by BipedModel, not Forge's EntityModel, and has no matrix stack, buffers or light.
 */
public class RenderLivingEvent<T extends LivingEntity, M extends BipedModel<T>> extends Event {
    private final T entity;
    private final LivingRenderer<T, M> renderer;

    public RenderLivingEvent(T entity, LivingRenderer<T, M> renderer) {
        this.entity = entity;
        this.renderer = renderer;
    }

    public T getEntity() {
        return entity;
    }

    public LivingRenderer<T, M> getRenderer() {
        return renderer;
    }

    public static class Pre<T extends LivingEntity, M extends BipedModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity, LivingRenderer<T, M> renderer) {
            super(entity, renderer);
        }
    }
}
