// Stand-in of the host (Minecraft 1.16.5): the client, holding the local player, its world and the renderers.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static Minecraft instance;

    /** player, null until a world is open */
    public ClientPlayerEntity field_71439_g;
    /** world, null until a world is open */
    public ClientWorld field_71441_e;
    /** gameSettings */
    public final GameSettings field_71474_y = new GameSettings();
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final RenderTypeBuffers renderTypeBuffers = new RenderTypeBuffers();

    public Minecraft() {
        instance = this;
    }

    /** getInstance */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /** getRenderManager */
    public EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    /** getItemRenderer */
    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    /** getRenderTypeBuffers */
    public RenderTypeBuffers func_228019_au_() {
        return renderTypeBuffers;
    }
}
