// Stand-in of the host (Minecraft 1.16.5): draws nothing; it keeps each item it is asked to draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    /** renderItem */
    public void func_229110_a_(ItemStack stack, TransformType type, int light, int overlay, MatrixStack ms,
                               IRenderTypeBuffer buffer) {
        // Keeps a copy of each stack instead of drawing it; the game's renderItem draws and keeps
        // nothing.
        drawn.add(new Drawn(stack.func_77946_l(), type, ms.getLast()));
    }

    /** An item as drawn: its stack, transform type and the matrix it was drawn with. */
    public static class Drawn {
        public final ItemStack stack;
        public final TransformType type;
        public final double[] matrix;

        Drawn(ItemStack stack, TransformType type, double[] matrix) {
            this.stack = stack;
            this.type = type;
            this.matrix = matrix;
        }

        /** The model origin's place: the matrix's translation, x y z. */
        public double[] position() {
            return new double[] {matrix[3], matrix[7], matrix[11]};
        }

        /** The size it is drawn at: the cube root of the 3x3 part's determinant. */
        public double scale() {
            double[] m = matrix;
            double det = m[0] * (m[5] * m[10] - m[6] * m[9]) - m[1] * (m[4] * m[10] - m[6] * m[8])
                + m[2] * (m[4] * m[9] - m[5] * m[8]);
            return Math.cbrt(det);
        }
    }
}
