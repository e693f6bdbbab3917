// Stand-in of the host (Forge 36): fired around each player's draw; cancelling Pre skips it.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Has no partial tick or packed light, both of which Forge's event also gives.
 */
public class RenderPlayerEvent extends Event {
    private final PlayerEntity player;
    private final PlayerRenderer renderer;
    private final MatrixStack matrixStack;
    private final IRenderTypeBuffer buffers;

    public RenderPlayerEvent(PlayerEntity player, PlayerRenderer renderer,
                             MatrixStack matrixStack, IRenderTypeBuffer buffers) {
        this.player = player;
        this.renderer = renderer;
        this.matrixStack = matrixStack;
        this.buffers = buffers;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public PlayerRenderer getRenderer() {
        return renderer;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    public IRenderTypeBuffer getBuffers() {
        return buffers;
    }

    public static class Pre extends RenderPlayerEvent {
        public Pre(PlayerEntity player, PlayerRenderer renderer,
                   MatrixStack matrixStack, IRenderTypeBuffer buffers) {
            super(player, renderer, matrixStack, buffers);
        }
    }

    /**
     * Post can be cancelled here without error, while Forge throws because its Post is not
     * cancelable.
     */
    public static class Post extends RenderPlayerEvent {
        public Post(PlayerEntity player, PlayerRenderer renderer,
                    MatrixStack matrixStack, IRenderTypeBuffer buffers) {
            super(player, renderer, matrixStack, buffers);
        }
    }
}
