package com.quadevia.mod.client;

import com.quadevia.mod.items.LitCigarItem;
import com.quadevia.mod.items.LitCigaretteItem;
import com.quadevia.mod.items.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client-only render hooks that raise the smoking arm toward the mouth, scaled by each player's
 * smoothed animation progress.
 */
@OnlyIn(Dist.CLIENT)
public class ArmAnimationHandler {
    
    // Configurable angles in radians (Minecraft arm raising)
    private static final float ARM_RAISE_ANGLE = (float) Math.toRadians(-100.0); // Vertical raise for mouth
    /**
     * These class-level angles are shadowed by the local ones inside each handler, so changing
     * them here has no effect on rendering.
     */
    private static final float ARM_INWARD_ANGLE = (float) Math.toRadians(25.0);   // Inward towards mouth
    private static final float ARM_LIFT_ANGLE = (float) Math.toRadians(-15.0);    // Slight lift to mouth area
    
    /**
     * Matches lit items regardless of whether they are currently being smoked; an empty stack is
     * never lit.
     */
    private static boolean isLitSmokable(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        return stack.func_77973_b() == ModItems.LIT_CIGARETTE.get() || 
               stack.func_77973_b() == ModItems.LIT_CIGAR.get();
    }
    
    /**
     * True only when a lit cigarette or cigar reports that it is being smoked; empty stacks and
     * other items give false.
     */
    private static boolean isSmokingItem(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (stack.func_77973_b() == ModItems.LIT_CIGARETTE.get()) {
            return LitCigaretteItem.isSmoking(stack);
        } else if (stack.func_77973_b() == ModItems.LIT_CIGAR.get()) {
            return LitCigarItem.isSmoking(stack);
        }
        return false;
    }
    
    /**
     * Runs before each player model is rendered, adding the smoking pose on top of the pose the
     * game has already set up.
     */
    @SubscribeEvent
    public void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        PlayerEntity player = event.getPlayer();
        
        // Get the original Minecraft instance for comparison
        Minecraft mc = Minecraft.func_71410_x();
        // The local player's state is ticked elsewhere, so only remote players are ticked here;
        // ticking both would advance the local player twice per frame.
        boolean isMainPlayer = (player == mc.field_71439_g);
        
        // Tick animation state when rendering other players
        if (!isMainPlayer) {
            ItemStack offhand = player.func_184592_cb();
            ItemStack mainhand = player.func_184614_ca();
            boolean isSmoking = isSmokingItem(offhand) || isSmokingItem(mainhand);
            // When neither hand is smoking, the mainhand stack is passed, even if it is empty.
            ItemStack smokingStack = isSmokingItem(offhand) ? offhand : mainhand;
            
            SmokingAnimationState.tick(player.func_110124_au(), isSmoking, smokingStack);
        }
        
        float animT = SmokingAnimationState.getSmoothedProgress(player.func_110124_au());
        
        // Early exit if no animation
        if (animT <= 0.001F) return;
        
        // Check if player is smoking
        ItemStack offhand = player.func_184592_cb();
        ItemStack mainhand = player.func_184614_ca();
        boolean isSmoking = isSmokingItem(offhand) || isSmokingItem(mainhand);
        
        // With no smoking item held, the pose keeps easing out until progress drops below 0.05,
        // then it snaps off.
        if (!isSmoking && animT < 0.05F) return;
        
        // Determine which hand is smoking the item
        boolean isOffhand = isSmokingItem(offhand);
        
        // Determine which side to animate based on which hand is smoking
        HandSide smokingSide = isOffhand ? 
                player.func_184591_cq().func_188468_a() : // Opposite of main hand for offhand
                player.func_184591_cq(); // Same as main hand for main hand
        
        // The offhand is on the side opposite the main arm, so a right-handed player smoking from
        // the offhand animates the left arm.
        boolean isRight = smokingSide == HandSide.RIGHT;
        
        // Get player renderer and model
        if (!(event.getRenderer() instanceof PlayerRenderer)) return;
        PlayerRenderer renderer = event.getRenderer();
        // Every renderer that passed the check above supplies a PlayerModel, so any skin variant
        // is accepted.
        PlayerModel<?> model = renderer.func_217764_d();
        
        // Apply smooth easing curve
        float easedT = animT * animT * (3.0f - 2.0f * animT);
        
        // Local angles used instead of the class-level ones
        final float ARM_RAISE_ANGLE = (float) Math.toRadians(-120.0);
        // Used in place of the class constants: full raise is -120°, inward 35°, lift -20°.
        final float ARM_INWARD_ANGLE = (float) Math.toRadians(35.0);
        final float ARM_LIFT_ANGLE = (float) Math.toRadians(-20.0);
        
        // Apply same angles to ALL players for consistency
        float raiseAmount = ARM_RAISE_ANGLE * easedT;
        // easedT is a smoothstep of animT, so at animT 0.5 easedT is 0.5 and the raise is -60°,
        // while at animT 0.25 easedT is about 0.156 and the raise is about -18.75°.
        float inwardAmount = ARM_INWARD_ANGLE * easedT;
        float liftAmount = ARM_LIFT_ANGLE * easedT;
        
        // Safely apply rotations that work for all model types
        try {
            // Rotations are added, not assigned, so the result depends on the pose set before this
            // event; the left branch flips the sign of the inward and lift angles to mirror them.
            if (isRight) {
                // Right arm animation - build directly on existing animation
                model.field_178723_h.field_78795_f += raiseAmount;
                model.field_178723_h.field_78808_h += inwardAmount;
                model.field_178723_h.field_78796_g += liftAmount;
                
                // Subtle body counter-rotation
                model.field_78115_e.field_78796_g += 0.15F * easedT;
                
                // Mirror rotation to the sleeve layer if present
                if (model.field_178732_b != null) {
                    // The sleeve overlay is copied after the arm is rotated so the outer skin
                    // layer follows the arm.
                    model.field_178732_b.field_78795_f = model.field_178723_h.field_78795_f;
                    model.field_178732_b.field_78808_h = model.field_178723_h.field_78808_h;
                    model.field_178732_b.field_78796_g = model.field_178723_h.field_78796_g;
                }
                
                // Let the natural Minecraft animation handle item positioning
                if (player.field_184622_au == Hand.MAIN_HAND || player.field_184622_au == Hand.OFF_HAND) {
                    // Subtle dampening of natural animation for smoother transition
                    model.field_178724_i.field_78795_f *= 0.5F;
                }
            } else {
                // Left arm animation - build directly on existing animation
                model.field_178724_i.field_78795_f += raiseAmount;
                model.field_178724_i.field_78808_h -= inwardAmount;
                model.field_178724_i.field_78796_g -= liftAmount;
                
                // Subtle body counter-rotation
                model.field_78115_e.field_78796_g -= 0.15F * easedT;
                
                // Mirror rotation to the sleeve layer if present
                if (model.field_178734_a != null) {
                    model.field_178734_a.field_78795_f = model.field_178724_i.field_78795_f;
                    model.field_178734_a.field_78808_h = model.field_178724_i.field_78808_h;
                    model.field_178734_a.field_78796_g = model.field_178724_i.field_78796_g;
                }
                
                // Let the natural Minecraft animation handle item positioning
                if (player.field_184622_au == Hand.MAIN_HAND || player.field_184622_au == Hand.OFF_HAND) {
                    // Subtle dampening of natural animation for smoother transition
                    model.field_178723_h.field_78795_f *= 0.5F;
                }
            }
        
        // Simple head turn toward mouth
        if (easedT > 0.5F) {
            // The head moves only in the second half of the eased curve, scaled from 0 to 1; at
            // easedT 0.75 headTilt is 0.5, so pitch grows by 0.04 rad.
            float headTilt = (easedT - 0.5F) * 2.0F;
            model.field_78116_c.field_78795_f += 0.08F * headTilt;
            model.field_78116_c.field_78796_g += (isRight ? 0.05F : -0.05F) * headTilt;
        }
            
            // This prints on every rendered frame for every smoking player.
            System.out.println("ArmAnimationHandler: onRenderPlayerPre: " + animT + ", " + easedT + ", " + raiseAmount + ", " + inwardAmount + ", " + liftAmount);
        } catch (Exception e) {
            // If any error occurs due to incompatible model, silently skip animation
        }
    }
    
    /**
     * Fires for every living entity; non-players return at once. For players it adds the same pose
     * again, on top of the pose from the player pre-render handler.
     */
    @SubscribeEvent
    public void onRenderLivingPre(RenderLivingEvent.Pre event) {
        if (!(event.getEntity() instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) event.getEntity();
        
        // Get animation state from our system
        float animT = SmokingAnimationState.getSmoothedProgress(player.func_110124_au());
        
        // This log runs for every player rendered each frame, before the progress check.
        System.out.println("RenderLivingEvent.Pre called for player: " + player.func_200200_C_().getString() + ", animT: " + animT);
        
        // Same thresholds as the other handlers, so all of them start and stop the pose together.
        if (animT <= 0.001F) return;
        
        // Check if player is smoking
        ItemStack offhand = player.func_184592_cb();
        ItemStack mainhand = player.func_184614_ca();
        boolean isSmoking = isSmokingItem(offhand) || isSmokingItem(mainhand);
        
        if (!isSmoking && animT < 0.05F) return;
        
        // Determine which hand is smoking
        boolean isOffhand = isSmokingItem(offhand);
        
        // Determine which side to animate
        HandSide smokingSide = isOffhand ? 
                player.func_184591_cq().func_188468_a() : // Opposite of main hand for offhand
                player.func_184591_cq(); // Same as main hand for main hand
        
        boolean isRight = smokingSide == HandSide.RIGHT;
        
        // Apply smooth easing curve for more natural animation
        float easedT = animT * animT * (3.0f - 2.0f * animT);
        
        // Local angles used instead of the class-level ones
        final float ARM_RAISE_ANGLE = (float) Math.toRadians(-120.0);
        final float ARM_INWARD_ANGLE = (float) Math.toRadians(35.0);
        final float ARM_LIFT_ANGLE = (float) Math.toRadians(-20.0);
        
        float raiseAmount = ARM_RAISE_ANGLE * easedT;
        float inwardAmount = ARM_INWARD_ANGLE * easedT;
        float liftAmount = ARM_LIFT_ANGLE * easedT;
        
        // Apply arm rotations if possible
        try {
            // Check if the model is a player model before casting
            if (event.getRenderer().func_217764_d() instanceof PlayerModel) {
                // The instanceof check above guards this cast, so it cannot fail here.
                @SuppressWarnings("unchecked")
                PlayerModel<?> model = 
                    (PlayerModel<?>) event.getRenderer().func_217764_d();
                
                // Same additive pose as the player pre-render handler; the left branch mirrors the
                // inward and lift signs.
                if (isRight) {
                    // Apply rotations to the model
                    model.field_178723_h.field_78795_f += raiseAmount;
                    model.field_178723_h.field_78808_h += inwardAmount;
                    model.field_178723_h.field_78796_g += liftAmount;
                    
                    // Subtle body counter-rotation
                    model.field_78115_e.field_78796_g += 0.15F * easedT;
                    
                    // Mirror to layer overlay if available
                    if (model.field_178732_b != null) {
                        model.field_178732_b.field_78795_f = model.field_178723_h.field_78795_f;
                        model.field_178732_b.field_78808_h = model.field_178723_h.field_78808_h;
                        model.field_178732_b.field_78796_g = model.field_178723_h.field_78796_g;
                    }
                    
                    // Dampen natural animation of the other arm
                    if (player.field_184622_au == Hand.MAIN_HAND || player.field_184622_au == Hand.OFF_HAND) {
                        model.field_178724_i.field_78795_f *= 0.5F; // Dampen left arm
                    }
                } else {
                    // Apply rotations to the model
                    model.field_178724_i.field_78795_f += raiseAmount;
                    model.field_178724_i.field_78808_h -= inwardAmount;
                    model.field_178724_i.field_78796_g -= liftAmount;
                    
                    // Subtle body counter-rotation
                    model.field_78115_e.field_78796_g -= 0.15F * easedT;
                    
                    // Mirror to layer overlay if available
                    if (model.field_178734_a != null) {
                        model.field_178734_a.field_78795_f = model.field_178724_i.field_78795_f;
                        model.field_178734_a.field_78808_h = model.field_178724_i.field_78808_h;
                        model.field_178734_a.field_78796_g = model.field_178724_i.field_78796_g;
                    }
                    
                    // Dampen natural animation of the other arm
                    if (player.field_184622_au == Hand.MAIN_HAND || player.field_184622_au == Hand.OFF_HAND) {
                        model.field_178723_h.field_78795_f *= 0.5F; // Dampen right arm
                    }
                }
                
                // Subtle head turn for more natural look
                if (easedT > 0.5F) {
                    // Head pitch and yaw reach their maximum of 0.08 and ±0.05 rad only at easedT
                    // 1.
                    float headTilt = (easedT - 0.5F) * 2.0F;
                    model.field_78116_c.field_78795_f += 0.08F * headTilt; // Slight downward tilt
                    model.field_78116_c.field_78796_g += (isRight ? 0.05F : -0.05F) * headTilt;
                }
                
                System.out.println("Applied arm rotations: " + raiseAmount + ", " + inwardAmount + ", " + liftAmount);
            }
        } catch (Exception e) {
            // Unlike the player pre-render handler, failures here are logged with a stack trace
            // rather than ignored.
            System.out.println("Error applying arm rotation: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Repeats the additive pose after the player has been drawn, so it changes the model state
     * that the next render starts from, not the frame just drawn.
     */
    @SubscribeEvent
    public void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        PlayerEntity player = event.getPlayer();
        float animT = SmokingAnimationState.getSmoothedProgress(player.func_110124_au());
        if (animT <= 0.001F) return;
        ItemStack offhand = player.func_184592_cb();
        ItemStack mainhand = player.func_184614_ca();
        boolean isSmoking = isSmokingItem(offhand) || isSmokingItem(mainhand);
        if (!isSmoking && animT < 0.05F) return;
        boolean isOffhand = isSmokingItem(offhand);
        HandSide smokingSide = isOffhand ? player.func_184591_cq().func_188468_a() : player.func_184591_cq();
        boolean isRight = smokingSide == HandSide.RIGHT;
        if (!(event.getRenderer() instanceof PlayerRenderer)) return;
        PlayerRenderer renderer = event.getRenderer();
        PlayerModel<?> model = renderer.func_217764_d();
        float easedT = animT * animT * (3.0f - 2.0f * animT);
        // Same local angles as the other handlers.
        final float ARM_RAISE_ANGLE = (float) Math.toRadians(-120.0);
        final float ARM_INWARD_ANGLE = (float) Math.toRadians(35.0);
        final float ARM_LIFT_ANGLE = (float) Math.toRadians(-20.0);
        float raiseAmount = ARM_RAISE_ANGLE * easedT;
        float inwardAmount = ARM_INWARD_ANGLE * easedT;
        float liftAmount = ARM_LIFT_ANGLE * easedT;
        // Errors are swallowed here without any logging.
        try {
            if (isRight) {
                model.field_178723_h.field_78795_f += raiseAmount;
                model.field_178723_h.field_78808_h += inwardAmount;
                model.field_178723_h.field_78796_g += liftAmount;
                model.field_78115_e.field_78796_g += 0.15F * easedT;
                if (model.field_178732_b != null) {
                    model.field_178732_b.field_78795_f = model.field_178723_h.field_78795_f;
                    model.field_178732_b.field_78808_h = model.field_178723_h.field_78808_h;
                    model.field_178732_b.field_78796_g = model.field_178723_h.field_78796_g;
                }
                if (player.field_184622_au == Hand.MAIN_HAND || player.field_184622_au == Hand.OFF_HAND) {
                    model.field_178724_i.field_78795_f *= 0.5F;
                }
            } else {
                model.field_178724_i.field_78795_f += raiseAmount;
                model.field_178724_i.field_78808_h -= inwardAmount;
                model.field_178724_i.field_78796_g -= liftAmount;
                model.field_78115_e.field_78796_g -= 0.15F * easedT;
                if (model.field_178734_a != null) {
                    model.field_178734_a.field_78795_f = model.field_178724_i.field_78795_f;
                    model.field_178734_a.field_78808_h = model.field_178724_i.field_78808_h;
                    model.field_178734_a.field_78796_g = model.field_178724_i.field_78796_g;
                }
                if (player.field_184622_au == Hand.MAIN_HAND || player.field_184622_au == Hand.OFF_HAND) {
                    model.field_178723_h.field_78795_f *= 0.5F;
                }
            }
            if (easedT > 0.5F) {
                float headTilt = (easedT - 0.5F) * 2.0F;
                model.field_78116_c.field_78795_f += 0.08F * headTilt;
                model.field_78116_c.field_78796_g += (isRight ? 0.05F : -0.05F) * headTilt;
            }
        } catch (Exception e) {
            // Silently ignore errors
        }
    }
    
    /**
     * Runs once per frame for the local player only, after the world has been drawn.
     */
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        
        // No local player exists outside a world.
        if (player == null) return;
        
        // Get animation state from our system
        float animT = SmokingAnimationState.getSmoothedProgress(player.func_110124_au());
        
        // Early exit if no animation
        if (animT <= 0.001F) return;
        
        // Check if player is smoking
        ItemStack offhand = player.func_184592_cb();
        ItemStack mainhand = player.func_184614_ca();
        boolean isSmoking = isSmokingItem(offhand) || isSmokingItem(mainhand);
        
        if (!isSmoking && animT < 0.05F) return;
        
        // Determine which hand is smoking
        boolean isOffhand = isSmokingItem(offhand);
        
        // Determine which side to animate
        HandSide smokingSide = isOffhand ? 
                player.func_184591_cq().func_188468_a() : // Opposite of main hand for offhand
                player.func_184591_cq(); // Same as main hand for main hand
        
        boolean isRight = smokingSide == HandSide.RIGHT;
        
        // Get player renderer
        EntityRenderer<?> entityRenderer = mc.func_175598_ae().func_78713_a(player);
        // The renderer is chosen per entity, so the pose is applied only when the local player
        // uses a player renderer.
        if (!(entityRenderer instanceof PlayerRenderer)) return;
        
        PlayerRenderer renderer = (PlayerRenderer) entityRenderer;
        PlayerModel<?> model = renderer.func_217764_d();
        
        // Apply smooth easing curve for more natural animation
        float easedT = animT * animT * (3.0f - 2.0f * animT);
        
        // Local angles used instead of the class-level ones
        final float ARM_RAISE_ANGLE = (float) Math.toRadians(-120.0);
        // Same local angles as the other handlers, but assigned rather than added below.
        final float ARM_INWARD_ANGLE = (float) Math.toRadians(35.0);
        final float ARM_LIFT_ANGLE = (float) Math.toRadians(-20.0);
        
        float raiseAmount = ARM_RAISE_ANGLE * easedT;
        float inwardAmount = ARM_INWARD_ANGLE * easedT;
        float liftAmount = ARM_LIFT_ANGLE * easedT;
        
        // Apply arm rotations
        try {
            // Apply rotations to the model
            if (isRight) {
                // Override rotation completely
                model.field_178723_h.field_78795_f = raiseAmount;
                // Assignment replaces the whole arm pose; at easedT 1 the right arm is exactly
                // -120°, 35°, -20° with no base animation.
                model.field_178723_h.field_78808_h = inwardAmount;
                model.field_178723_h.field_78796_g = liftAmount;
                
                // Subtle body counter-rotation
                model.field_78115_e.field_78796_g = 0.15F * easedT;
                
                // Mirror to layer overlay if available
                if (model.field_178732_b != null) {
                    model.field_178732_b.field_78795_f = model.field_178723_h.field_78795_f;
                    model.field_178732_b.field_78808_h = model.field_178723_h.field_78808_h;
                    model.field_178732_b.field_78796_g = model.field_178723_h.field_78796_g;
                }
            } else {
                // Override rotation completely
                model.field_178724_i.field_78795_f = raiseAmount;
                // Negated inward and lift angles mirror the pose for the left arm.
                model.field_178724_i.field_78808_h = -inwardAmount;
                model.field_178724_i.field_78796_g = -liftAmount;
                
                // Subtle body counter-rotation
                model.field_78115_e.field_78796_g = -0.15F * easedT;
                
                // Mirror to layer overlay if available
                if (model.field_178734_a != null) {
                    model.field_178734_a.field_78795_f = model.field_178724_i.field_78795_f;
                    model.field_178734_a.field_78808_h = model.field_178724_i.field_78808_h;
                    model.field_178734_a.field_78796_g = model.field_178724_i.field_78796_g;
                }
            }
            
            // Simple head turn toward mouth
            if (easedT > 0.5F) {
                // Head rotation is likewise assigned, so below easedT 0.5 whatever pose the head
                // had stays unchanged.
                float headTilt = (easedT - 0.5F) * 2.0F;
                model.field_78116_c.field_78795_f = 0.08F * headTilt;
                model.field_78116_c.field_78796_g = (isRight ? 0.05F : -0.05F) * headTilt;
            }
            
            // Logs once per frame while the pose is active.
            System.out.println("RenderWorldLast: Applied arm rotations: " + raiseAmount + ", " + inwardAmount + ", " + liftAmount);
        } catch (Exception e) {
            System.out.println("Error in RenderWorldLast: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Only logs baked model ids whose name contains "player" or "humanoid"; the registry is read
     * and never modified.
     */
    @SubscribeEvent
    public void onModelBake(ModelBakeEvent event) {
        System.out.println("ModelBakeEvent fired!");
        
        try {
            // Log player-related models found during bake
            for (ResourceLocation modelLocation : event.getModelRegistry().keySet()) {
                // The match is a plain substring test on the full id, namespace included.
                if (modelLocation.toString().contains("player") || modelLocation.toString().contains("humanoid")) {
                    System.out.println("Found player model: " + modelLocation);
                    IBakedModel originalModel = event.getModelRegistry().get(modelLocation);
                    
                    if (originalModel != null) {
                        System.out.println("Wrapping player model: " + modelLocation);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Error in ModelBakeEvent: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
