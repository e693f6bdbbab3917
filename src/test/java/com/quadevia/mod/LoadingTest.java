package com.quadevia.mod;

import static com.quadevia.mod.Host.HOST;
import static com.quadevia.mod.Host.LOAD_LOG;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import com.quadevia.mod.client.CustomPlayerRenderer;
import com.quadevia.mod.items.ModItems;
import com.quadevia.mod.mixin.PlayerModelMixin;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class LoadingTest {

    @Test
    void registersTheFiveItemsInTheTabAndSwapsThePlayerRenderer() {
        assertTrue(HOST.mc.func_175598_ae().field_78729_o.get(EntityType.field_200729_aH)
            instanceof CustomPlayerRenderer);
        assertItem(ModItems.LIGHTER.get(), 1, 50);
        assertItem(ModItems.CIGARETTE.get(), 16, 0);
        assertItem(ModItems.LIT_CIGARETTE.get(), 1, 0);
        assertItem(ModItems.CIGAR.get(), 8, 0);
        assertItem(ModItems.LIT_CIGAR.get(), 1, 0);
        assertEquals("cigarette_tab", QuadeVia.CIGARETTE_TAB.toString());
        assertSame(ModItems.CIGARETTE.get(), QuadeVia.CIGARETTE_TAB.func_78016_d().func_77973_b());
    }

    private static void assertItem(Item item, int maxStackSize, int maxDamage) {
        assertEquals(maxStackSize, item.getMaxStackSize());
        assertEquals(maxDamage, item.getMaxDamage());
        assertSame(QuadeVia.CIGARETTE_TAB, item.getGroup());
    }

    @Test
    void modelBakeLogsOnlyThePlayerModels() {
        assertTrue(LOAD_LOG.contains("ModelBakeEvent fired!"));
        assertTrue(LOAD_LOG.contains("Found player model: minecraft:player_head#inventory"));
        assertFalse(LOAD_LOG.contains("Found player model: quadevia:"));
    }

    @Test
    void mixinInjectsAtTheEndOfThePoseMethodPlayerModelDeclares() throws Exception {
        assertArrayEquals(new Class<?>[] {PlayerModel.class}, PlayerModelMixin.class.getAnnotation(Mixin.class).value());
        Method handler = Arrays.stream(PlayerModelMixin.class.getDeclaredMethods())
            .filter(m -> m.isAnnotationPresent(Inject.class)).findFirst().get();
        Inject inject = handler.getAnnotation(Inject.class);
        assertEquals("TAIL", inject.at()[0].value());

        String target = inject.method()[0];
        String name = target.substring(0, target.indexOf('('));
        Method pose = Arrays.stream(PlayerModel.class.getDeclaredMethods())
            .filter(m -> m.getName().equals(name) && descriptor(m).equals(target.substring(name.length())))
            .findFirst().orElseThrow(() -> new AssertionError("PlayerModel declares no " + target));

        List<Class<?>> expected = new ArrayList<>(Arrays.asList(pose.getParameterTypes()));
        expected.add(CallbackInfo.class);
        assertEquals(expected, Arrays.asList(handler.getParameterTypes()));

        try (InputStream in = getClass().getResourceAsStream("/quadevia.mixins.json")) {
            String config = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(config.matches("(?s).*\"package\"\\s*:\\s*\"com\\.quadevia\\.mod\\.mixin\".*"));
            assertTrue(config.matches("(?s).*\"client\"\\s*:\\s*\\[\\s*\"PlayerModelMixin\"\\s*].*"));
        }
    }

    private static String descriptor(Method method) {
        StringBuilder d = new StringBuilder("(");
        for (Class<?> type : method.getParameterTypes()) {
            d.append(type == float.class ? "F" : "L" + type.getName().replace('.', '/') + ";");
        }
        return d.append(method.getReturnType() == void.class ? ")V" : ")?").toString();
    }
}
