// Stand-in of the host (Forge 36): fired before each hand is drawn in first person; cancelling skips that hand.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
    private final Hand hand;
    private final MatrixStack matrixStack;

    public RenderHandEvent(Hand hand, MatrixStack matrixStack) {
        this.hand = hand;
        this.matrixStack = matrixStack;
    }

    public Hand getHand() {
        return hand;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }
}
