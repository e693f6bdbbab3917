// Stand-in of the host (Minecraft 1.16.5): draws a player as the game does; it keeps each model pose it draws.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    /** Each drawn player: its name and the model's part rotations in degrees. */
    public final List<String> drawn = new ArrayList<>();

    /** Slim arms only narrow the arms' boxes, which nothing here draws. */
    public PlayerRenderer(EntityRendererManager renderManager, boolean slimArms) {
        super(renderManager, new PlayerModel<>());
    }

    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float yaw, float partialTicks, MatrixStack matrixStack,
                               IRenderTypeBuffer buffer, int packedLight) {
        if (MinecraftForge.EVENT_BUS.post(
                new RenderPlayerEvent.Pre(entity, this, matrixStack, buffer))
            || MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this))) {
            return;
        }
        PlayerModel<AbstractClientPlayerEntity> model = func_217764_d();
        model.func_225597_a_(entity, 0, 0, 0, entity.field_70759_as - entity.field_70761_aq, entity.field_70125_A);
        drawn.add(entity.func_200200_C_().getString() + ": right arm " + model.field_178723_h
            + ", left arm " + model.field_178724_i + ", right sleeve " + model.field_178732_b
            + ", left sleeve " + model.field_178734_a + ", body " + model.field_78115_e
            + ", head " + model.field_78116_c);
        // The game also posts RenderLivingEvent.Post before this; this stub never does.
        MinecraftForge.EVENT_BUS.post(
            new RenderPlayerEvent.Post(entity, this, matrixStack, buffer));
    }
}
