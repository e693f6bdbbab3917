// Stand-in of the host (Minecraft 1.16.5): the client's shared buffers.
package net.minecraft.client.renderer;

public class RenderTypeBuffers {
    private final IRenderTypeBuffer.Impl bufferSource = new IRenderTypeBuffer.Impl();

    /** getBufferSource */
    public IRenderTypeBuffer.Impl func_228487_b_() {
        return bufferSource;
    }
}
