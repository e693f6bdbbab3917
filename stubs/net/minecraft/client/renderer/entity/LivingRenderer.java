// Stand-in of the host (Minecraft 1.16.5): draws a living entity with its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends BipedModel<T>> extends EntityRenderer<T> {
    protected final M entityModel;

    protected LivingRenderer(EntityRendererManager renderManager, M model) {
        super(renderManager);
        entityModel = model;
    }

    /** getEntityModel */
    public M func_217764_d() {
        return entityModel;
    }
}
