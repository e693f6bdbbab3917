package com.quadevia.mod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Replaces the vanilla player renderer with CustomPlayerRenderer. */
@OnlyIn(Dist.CLIENT)
public class PlayerRendererHandler {

  /**
   * Replaces the renderer registered for the player entity type with a CustomPlayerRenderer.
   */
  public static void init(FMLClientSetupEvent event) {
    System.out.println("PlayerRendererHandler.init() fired - replacing player renderer");
    // The work is queued so the swap runs on the main thread after client setup.
    event.enqueueWork(
        () -> {
          try {
            EntityRendererManager renderManager =
                Minecraft.func_71410_x().func_175598_ae();

            CustomPlayerRenderer customRenderer =
                new CustomPlayerRenderer(renderManager, false);
            // This slim-model renderer is built and dropped without being registered anywhere.
            new CustomPlayerRenderer(renderManager, true);

            // Only the entity-type map entry changes, with the wide-model renderer.
            renderManager.field_78729_o.put(EntityType.field_200729_aH, customRenderer);

            System.out.println(
                "Successfully replaced vanilla PlayerRenderer with CustomPlayerRenderer");
          } catch (Exception e) {
            System.out.println("Error replacing PlayerRenderer: " + e.getMessage());
            e.printStackTrace();
          }
        });
  }
}
