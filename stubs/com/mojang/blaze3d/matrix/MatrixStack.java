// Stand-in of the host (Minecraft 1.16.5): a stack of 4x4 transforms, applied as the game applies them.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.push(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    /** push */
    public void func_227860_a_() {
        stack.push(getLast());
    }

    /** pop */
    public void func_227865_b_() {
        stack.pop();
    }

    /** translate */
    public void func_227861_a_(double x, double y, double z) {
        multiply(new double[] {1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1});
    }

    /** rotate */
    public void func_227863_a_(Quaternion q) {
        double x = q.x, y = q.y, z = q.z, w = q.w;
        multiply(new double[] {
            1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w), 0,
            2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w), 0,
            2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y), 0,
            0, 0, 0, 1});
    }

    /** scale */
    public void func_227862_a_(float x, float y, float z) {
        multiply(new double[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    /** The current transform, row-major, as a copy. */
    public double[] getLast() {
        // Unlike the game's getLast, which returns the live top entry with a float pose and a
        // normal matrix, this returns a double-precision copy of the pose alone.
        return stack.peek().clone();
    }

    private void multiply(double[] m) {
        double[] top = stack.peek();
        double[] r = new double[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                for (int k = 0; k < 4; k++) {
                    r[row * 4 + col] += top[row * 4 + k] * m[k * 4 + col];
                }
            }
        }
        System.arraycopy(r, 0, top, 0, 16);
    }
}
