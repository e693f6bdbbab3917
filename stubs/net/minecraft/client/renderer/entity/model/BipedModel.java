// Stand-in of the host (Minecraft 1.16.5): a two-legged model's head, body and arms.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> {
    /** bipedHead / bipedBody */
    public final ModelRenderer field_78116_c = new ModelRenderer(), field_78115_e = new ModelRenderer();
    /** bipedRightArm / bipedLeftArm */
    public final ModelRenderer field_178723_h = new ModelRenderer(), field_178724_i = new ModelRenderer();

    /** setRotationAngles: the resting pose, arms and body straight, the head where the entity looks. */
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                               float netHeadYaw, float headPitch) {
        // Unlike the game, arm swing, idle bob and attack swing are ignored.
        field_78116_c.field_78795_f = (float) Math.toRadians(headPitch);
        field_78116_c.field_78796_g = (float) Math.toRadians(netHeadYaw);
        field_78116_c.field_78808_h = 0;
        for (ModelRenderer part : new ModelRenderer[] {field_78115_e, field_178723_h, field_178724_i}) {
            part.field_78795_f = 0;
            part.field_78796_g = 0;
            part.field_78808_h = 0;
        }
    }
}
