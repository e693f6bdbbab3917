// Stand-in of the host (Minecraft 1.16.5): a block position.
package net.minecraft.util.math;

public class BlockPos {
    public final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
