/*
 * Client-only debug overlay line: on each text overlay render it reads the player's smoothed
 * animation progress from SmokingAnimationState. It also checks whether either hand holds a lit
 * cigarette or cigar that reports smoking, then appends both values to the overlay's left-side
 * text. ClientSetup registers it on the Forge game bus.
 */
package com.quadevia.mod.client;

import com.quadevia.mod.items.LitCigarItem;
import com.quadevia.mod.items.LitCigaretteItem;
import com.quadevia.mod.items.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class AnimationDebug {
    
    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Text event) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        // With no player there is nothing to report, so no line is added.
        if (player == null) return;
        
        float animProgress = SmokingAnimationState.getSmoothedProgress(player.func_110124_au());
        boolean isSmoking = false;
        
        // Check for smoking items
        ItemStack offhand = player.func_184592_cb();
        ItemStack mainhand = player.func_184614_ca();
        
        // The offhand is checked before the main hand and the first match stops the chain; since
        // only a boolean is kept, this order does not change the output.
        if (offhand.func_77973_b() == ModItems.LIT_CIGARETTE.get() && LitCigaretteItem.isSmoking(offhand)) {
            isSmoking = true;
        } else if (offhand.func_77973_b() == ModItems.LIT_CIGAR.get() && LitCigarItem.isSmoking(offhand)) {
            isSmoking = true;
        } else if (mainhand.func_77973_b() == ModItems.LIT_CIGARETTE.get() && LitCigaretteItem.isSmoking(mainhand)) {
            isSmoking = true;
        } else if (mainhand.func_77973_b() == ModItems.LIT_CIGAR.get() && LitCigarItem.isSmoking(mainhand)) {
            isSmoking = true;
        }
        
        // For example, a progress of 0.4678 with a lit cigarette reports smoking and prints
        // "Smoking: true | Anim: 0.47", because %.2f rounds to two decimals.
        String debugText = String.format("Smoking: %s | Anim: %.2f", isSmoking, animProgress);
        event.getLeft().add(debugText);
    }
}
