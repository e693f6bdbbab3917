package com.quadevia.mod.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientSetup {

    public static void init(FMLClientSetupEvent event) {
        // Register our custom hand renderer
        MinecraftForge.EVENT_BUS.register(new SmokingFirstPersonRenderer());
        
        // Register particle handler
        MinecraftForge.EVENT_BUS.register(new SmokeParticleHandler());
        
        // Register third-person renderer
        MinecraftForge.EVENT_BUS.register(new SmokingThirdPersonRenderer());

        // Register arm animation handler
        MinecraftForge.EVENT_BUS.register(new ArmAnimationHandler());

        // Register the animation debug overlay
        MinecraftForge.EVENT_BUS.register(new AnimationDebug());
        
        // Initialize player renderer handler
        PlayerRendererHandler.init(event);
    }
}
