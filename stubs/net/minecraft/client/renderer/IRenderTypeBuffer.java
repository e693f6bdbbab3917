// Stand-in of the host (Minecraft 1.16.5): where drawn geometry goes; nothing is rasterised here.
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {
    class Impl implements IRenderTypeBuffer {
    }
}
