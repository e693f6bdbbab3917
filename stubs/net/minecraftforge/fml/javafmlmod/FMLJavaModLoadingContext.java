// Stand-in of the host (Forge 36): the context of the mod being constructed, with its mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext active;
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    /** The loader sets the mod's bus while it constructs the mod, and null after. */
    public static void setActive(IEventBus modEventBus) {
        active = modEventBus == null ? null : new FMLJavaModLoadingContext(modEventBus);
    }

    public static FMLJavaModLoadingContext get() {
        return active;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
