// Stand-in of the host (Minecraft 1.16.5): a player's model, whose sleeves follow its arms.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    /** bipedRightArmwear / bipedLeftArmwear */
    public final ModelRenderer field_178732_b = new ModelRenderer(), field_178734_a = new ModelRenderer();

    /** setRotationAngles: the host sets the pose here every frame. */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                               float netHeadYaw, float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        copy(field_178723_h, field_178732_b);
        copy(field_178724_i, field_178734_a);
    }

    private static void copy(ModelRenderer from, ModelRenderer to) {
        to.field_78795_f = from.field_78795_f;
        to.field_78796_g = from.field_78796_g;
        to.field_78808_h = from.field_78808_h;
    }
}
