/*
 * Checks the lighter's right-click through the host. With a lighter in the main hand, it turns the
 * off-hand cigarette or cigar into its lit form, plays the flint-and-steel sound and takes
 * durability. Otherwise it passes and changes nothing.
 */
package com.quadevia.mod;

import static com.quadevia.mod.Host.dev;
import static com.quadevia.mod.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadevia.mod.items.ModItems;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LighterTest {

    @BeforeEach
    void reset() {
        Host.reset();
    }

    @Test
    void lightsTheOffHandItemAndWearsTheLighter() {
        // With two cigarettes only one is lit: the unlit one stays in the off hand, the lit one
        // goes to inventory slot 1, and the lighter takes one point of damage.
        run("give main lighter", "give off cigarette 2");
        String out = run("use main");
        assertTrue(out.contains("use main hand: CONSUME"));
        assertTrue(out.contains("sound: item.flintandsteel.use"));
        assertSame(ModItems.CIGARETTE.get(), dev().func_184592_cb().func_77973_b());
        assertEquals(1, dev().func_184592_cb().getCount());
        assertSame(ModItems.LIT_CIGARETTE.get(), dev().field_71071_by.mainInventory[1].func_77973_b());
        assertEquals(1, dev().func_184614_ca().getDamage());

        // With only one cigarette left, it is lit in place in the off hand.
        run("use main");
        assertSame(ModItems.LIT_CIGARETTE.get(), dev().func_184592_cb().func_77973_b());
        assertEquals(2, dev().func_184614_ca().getDamage());

        // A cigar costs two points of damage, taking the lighter from 2 to 4.
        run("give off cigar");
        assertTrue(run("use main").contains("sound: item.flintandsteel.use"));
        assertSame(ModItems.LIT_CIGAR.get(), dev().func_184592_cb().func_77973_b());
        assertEquals(4, dev().func_184614_ca().getDamage());
    }

    @Test
    void passesWithNothingSmokableOrFromTheOffHand() {
        run("give main lighter");
        String out = run("use main");
        assertTrue(out.contains("use main hand: PASS"));
        assertFalse(out.contains("sound:"));
        assertEquals(0, dev().func_184614_ca().getDamage());

        // With the items the other way round nothing happens: the cigarette count and the
        // lighter's damage stay as they were.
        run("give main cigarette", "give off lighter");
        assertTrue(run("use off").contains("use off hand: PASS"));
        assertEquals(1, dev().func_184614_ca().getCount());
        assertEquals(0, dev().func_184592_cb().getDamage());
    }

    @Test
    void breaksAtItsDurability() {
        run("give main lighter");
        // 24 cigars at 2 points each bring damage to 48 of the lighter's 50 (see LoadingTest); the
        // 25th reaches 50, which breaks the lighter and still lights the cigar.
        for (int cigar = 1; cigar < 25; cigar++) {
            run("give off cigar", "use main");
        }
        assertEquals(48, dev().func_184614_ca().getDamage());
        run("give off cigar", "use main");
        assertTrue(dev().func_184614_ca().func_190926_b());
        assertSame(ModItems.LIT_CIGAR.get(), dev().func_184592_cb().func_77973_b());
    }
}
