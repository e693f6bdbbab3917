package com.quadevia.mod.client;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Replaces the vanilla player renderer with CustomPlayerRenderer. */
@OnlyIn(Dist.CLIENT)
public class PlayerRendererHandler {

  /**
   * Replaces the player renderers, one per skin type, and the player entity type's entry with
   * CustomPlayerRenderers.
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
            // Players are drawn by their skin type's renderer, from the private skin map.
            Field skinMapField = EntityRendererManager.class.getDeclaredField("field_178636_l");
            skinMapField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, PlayerRenderer> skinMap =
                (Map<String, PlayerRenderer>) skinMapField.get(renderManager);
            skinMap.put("default", customRenderer);
            skinMap.put("slim", new CustomPlayerRenderer(renderManager, true));

            // The entity-type map entry gets the wide-model renderer too.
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
