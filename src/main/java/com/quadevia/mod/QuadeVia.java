/*
 * Mod entry point: the constructor registers the items on the mod event bus and, on the client
 * only, adds two mod-bus listeners for client setup and the model bake. It then registers this
 * instance on the Forge game bus and defines a creative tab backed by a cigarette stack.
 */
package com.quadevia.mod;

import com.quadevia.mod.client.ArmAnimationHandler;
import com.quadevia.mod.client.ClientSetup;
import com.quadevia.mod.items.ModItems;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(QuadeVia.MOD_ID)
public class QuadeVia {
    public static final String MOD_ID = "quadevia";
    public static final Logger LOGGER = LogManager.getLogger();

    public QuadeVia() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(bus);

        // The nested supplier keeps the client classes unresolved unless the client side runs it,
        // so a dedicated server never loads them.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            bus.addListener(ClientSetup::init);
            // Forge posts the model bake on the mod bus, not on MinecraftForge.EVENT_BUS.
            bus.addListener(new ArmAnimationHandler()::onModelBake);
        });

        MinecraftForge.EVENT_BUS.register(this);
    }

    public static final ItemGroup CIGARETTE_TAB = new ItemGroup("cigarette_tab") {
        @Override
        public ItemStack func_78016_d() {
            // Builds a new stack on each call, so the cigarette item must already be registered
            // when the tab first asks for it.
            return new ItemStack(ModItems.CIGARETTE.get());
        }
    };
}
