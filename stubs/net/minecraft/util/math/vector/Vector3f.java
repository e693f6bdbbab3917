// Stand-in of the host (Minecraft 1.16.5): a float vector, with the unit axes the mod rotates about.
package net.minecraft.util.math.vector;

public class Vector3f {
    /** X+ */
    public static final Vector3f field_229179_b_ = new Vector3f(1, 0, 0);
    /** Y+ */
    public static final Vector3f field_229181_d_ = new Vector3f(0, 1, 0);
    /** Z+ */
    public static final Vector3f field_229183_f_ = new Vector3f(0, 0, 1);

    public final float x, y, z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
