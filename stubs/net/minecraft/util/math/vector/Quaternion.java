// Stand-in of the host (Minecraft 1.16.5): a rotation about an axis.
package net.minecraft.util.math.vector;

public class Quaternion {
    public final double x, y, z, w;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double half = (degrees ? Math.toRadians(angle) : angle) / 2;
        double s = Math.sin(half);
        x = axis.x * s;
        y = axis.y * s;
        z = axis.z * s;
        w = Math.cos(half);
    }
}
