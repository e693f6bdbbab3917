// Stand-in of the host (Minecraft 1.16.5): a model ready to draw.
package net.minecraft.client.renderer.model;

public interface IBakedModel {
}
