/*
 * Checks what loading the mod left in the host. It covers the player renderer replaced by
 * CustomPlayerRenderer, the five items with their stack sizes, durability and creative tab, and
 * the model-bake output captured in Host.LOAD_LOG. No test here changes host state, so no reset
 * runs.
 */
package com.quadevia.mod;

import static com.quadevia.mod.Host.HOST;
import static com.quadevia.mod.Host.LOAD_LOG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadevia.mod.client.CustomPlayerRenderer;
import com.quadevia.mod.items.ModItems;

import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void registersTheFiveItemsInTheTabAndSwapsThePlayerRenderer() {
        EntityRendererManager renderers = HOST.mc.func_175598_ae();
        // The renderer-map entry for the player entity type must be the mod's class.
        assertTrue(renderers.field_78729_o.get(EntityType.field_200729_aH) instanceof CustomPlayerRenderer);
        // Players are drawn by their skin type's renderer: Dev's id gives the default skin, Steve's the slim one.
        EntityRenderer<?> wide = renderers.func_78713_a(new RemoteClientPlayerEntity(HOST.serverWorld, "Dev"));
        EntityRenderer<?> slim = renderers.func_78713_a(new RemoteClientPlayerEntity(HOST.serverWorld, "Steve"));
        assertTrue(wide instanceof CustomPlayerRenderer && slim instanceof CustomPlayerRenderer);
        // Each skin type keeps its own renderer instance.
        assertNotSame(wide, slim);
        // Only the lighter has durability, 50; the unlit items stack to 16 and 8, and the lit ones
        // stack to 1.
        assertItem(ModItems.LIGHTER.get(), 1, 50);
        assertItem(ModItems.CIGARETTE.get(), 16, 0);
        assertItem(ModItems.LIT_CIGARETTE.get(), 1, 0);
        assertItem(ModItems.CIGAR.get(), 8, 0);
        assertItem(ModItems.LIT_CIGAR.get(), 1, 0);
        assertEquals("cigarette_tab", QuadeVia.CIGARETTE_TAB.toString());
        // The tab's icon is a cigarette stack.
        assertSame(ModItems.CIGARETTE.get(), QuadeVia.CIGARETTE_TAB.func_78016_d().func_77973_b());
    }

    /**
     * Each item must report the given stack size and durability and belong to the mod's tab.
     */
    private static void assertItem(Item item, int maxStackSize, int maxDamage) {
        assertEquals(maxStackSize, item.getMaxStackSize());
        assertEquals(maxDamage, item.getMaxDamage());
        assertSame(QuadeVia.CIGARETTE_TAB, item.getGroup());
    }

    @Test
    void modelBakeLogsOnlyThePlayerModels() {
        // The bake map holds an inventory model for every registered item plus
        // minecraft:player_head, and only player_head may be reported as a player model, never one
        // of the mod's items.
        assertTrue(LOAD_LOG.contains("ModelBakeEvent fired!"));
        assertTrue(LOAD_LOG.contains("Found player model: minecraft:player_head#inventory"));
        assertFalse(LOAD_LOG.contains("Found player model: quadevia:"));
    }
}
