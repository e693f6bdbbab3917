// Stand-in of the host (Minecraft 1.16.5): one part of a model, with its rotation in radians.
package net.minecraft.client.renderer.model;

public class ModelRenderer {
    /** rotateAngleX / Y / Z */
    public float field_78795_f, field_78796_g, field_78808_h;

    /** The rotation in degrees, x/y/z. */
    @Override
    public String toString() {
        return String.format("%.1f/%.1f/%.1f",
            Math.toDegrees(field_78795_f), Math.toDegrees(field_78796_g), Math.toDegrees(field_78808_h));
    }
}
