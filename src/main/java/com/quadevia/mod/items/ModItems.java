package com.quadevia.mod.items;

import com.quadevia.mod.QuadeVia;

import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registry for all Cigarette Mod items.
 *
 * Items:
 * - CIGARETTE: unlit cigarette (stacks to 16)
 * - LIGHTER: Fire-starter (50 durability) - hold a cigarette or cigar in offhand, lighter in main hand
 * - LIT_CIGARETTE: 4 puffs, 40 tick cooldown, 60 tick smoke duration
 * - CIGAR: unlit cigar (stacks to 8)
 * - LIT_CIGAR: 6 puffs, 60 tick cooldown, 80 tick smoke duration
 */
public class ModItems {

    /**
     * Entries are created lazily when the registry fires, so .get() on these is only valid after
     * registration.
     */
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, QuadeVia.MOD_ID);

    // Items
    public static final RegistryObject<Item> LIGHTER =
        ITEMS.register("lighter", () -> new LighterItem(
            new Item.Properties()
                .func_200916_a(QuadeVia.CIGARETTE_TAB)
                .func_200917_a(1)
                .func_200918_c(50)
        ));

    public static final RegistryObject<Item> CIGARETTE =
        ITEMS.register("cigarette", () -> new CigaretteItem(
            new Item.Properties()
                .func_200916_a(QuadeVia.CIGARETTE_TAB)
                .func_200917_a(16)
        ));

    /**
     * Lit items stack to 1 because each keeps its own puff count and timer in its tag.
     */
    public static final RegistryObject<Item> LIT_CIGARETTE =
        ITEMS.register("lit_cigarette", () -> new LitCigaretteItem(
            new Item.Properties()
                .func_200916_a(QuadeVia.CIGARETTE_TAB)
                .func_200917_a(1)
        ));

    public static final RegistryObject<Item> CIGAR =
        ITEMS.register("cigar", () -> new CigarItem(
            new Item.Properties()
                .func_200916_a(QuadeVia.CIGARETTE_TAB)
                .func_200917_a(8)
        ));

    public static final RegistryObject<Item> LIT_CIGAR =
        ITEMS.register("lit_cigar", () -> new LitCigarItem(
            new Item.Properties()
                .func_200916_a(QuadeVia.CIGARETTE_TAB)
                .func_200917_a(1)
        ));

    /**
     * Must be called on the mod event bus during construction, or every RegistryObject here stays
     * empty.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
