// Stand-in of the host (Forge 36): fired before the hands are drawn in first person; cancelling skips them.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
    private final MatrixStack matrixStack;

    public RenderHandEvent(MatrixStack matrixStack) {
        this.matrixStack = matrixStack;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }
}
