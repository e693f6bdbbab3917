// Stand-in of the host (Minecraft 1.16.5): draws one kind of entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;

/**
 * The render method draws nothing in this stub, while the game's draws the entity's name tag.
 */
public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager renderManager;

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.renderManager = renderManager;
    }

    /** render */
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack matrixStack,
                               IRenderTypeBuffer buffer, int packedLight) {
    }
}
