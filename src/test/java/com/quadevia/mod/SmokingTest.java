/*
 * Checks server-side smoking of the lit cigarette and cigar through the host. Each off-hand
 * right-click is a puff: it updates the stack's PuffsLeft, CustomModelData, IsSmoking and
 * SmokeTimer tags, plays a sound, makes smoke, and starts a cooldown during which use fails. Ticks
 * count SmokeTimer down to the end of smoking, and the use after the last puff leaves the hand
 * empty. The tooltip test reads the item's tooltip as the host prints it.
 */
package com.quadevia.mod;

import static com.quadevia.mod.Host.dev;
import static com.quadevia.mod.Host.offTag;
import static com.quadevia.mod.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundNBT;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmokingTest {

    @BeforeEach
    void reset() {
        Host.reset();
    }

    @Test
    void litCigaretteGivesFourPuffsThenIsGone() {
        // The loop takes three of the cigarette's four puffs, each followed by 40 ticks, the
        // cooldown that the click-during-cooldown test pins down.
        run("give off lit_cigarette");
        for (int puff = 1; puff <= 3; puff++) {
            String out = run("use off");
            assertTrue(out.contains("use off hand: CONSUME"));
            assertTrue(out.contains("sound: block.fire.ambient"));
            assertTrue(out.contains("server particles: {large_smoke=8, smoke=8}"));
            CompoundNBT tag = offTag();
            assertEquals(4 - puff, tag.func_74762_e("PuffsLeft"));
            // CustomModelData counts the puffs taken so far, 1 to 3 here.
            assertEquals(puff, tag.func_74762_e("CustomModelData"));
            assertTrue(tag.func_74767_n("IsSmoking"));
            // The tag is read right after the puff, so the timer still shows its full 60.
            assertEquals(60, tag.func_74762_e("SmokeTimer"));
            run("tick 40");
        }
        // The fourth use takes the last puff and empties the off hand.
        run("use off");
        assertTrue(dev().func_184592_cb().func_190926_b());
    }

    @Test
    void litCigarGivesSixPuffsSixtyTicksApartInThreeStages() {
        run("give off lit_cigar");
        // The expected model stages for cigar puffs 1 to 5.
        int[] stages = {0, 1, 1, 2, 2};
        for (int puff = 1; puff <= 5; puff++) {
            assertTrue(run("use off").contains("server particles: {large_smoke=12, smoke=12}"));
            assertEquals(6 - puff, offTag().func_74762_e("PuffsLeft"));
            assertEquals(stages[puff - 1], offTag().func_74762_e("CustomModelData"));
            assertEquals(80, offTag().func_74762_e("SmokeTimer"));
            // 59 ticks are one short of the cigar's 60-tick cooldown, so a use then fails; one
            // more tick lets the next puff through.
            run("tick 59");
            assertTrue(run("use off").contains("use off hand: FAIL"));
            run("tick 1");
        }
        run("use off");
        assertTrue(dev().func_184592_cb().func_190926_b());
    }

    @Test
    void clickDuringTheCooldownFailsAndChangesNothing() {
        // After a puff, 39 ticks leave one tick of the 40-tick cooldown.
        run("give off lit_cigarette", "use off", "tick 39");
        // Comparing the tag's text before and after shows the failed use wrote nothing to the
        // stack.
        String before = offTag().toString();
        String out = run("use off");
        assertTrue(out.contains("use off hand: FAIL"));
        assertFalse(out.contains("sound:"));
        assertEquals(before, offTag().toString());
        assertTrue(run("tick 1", "use off").contains("use off hand: CONSUME"));
    }

    @Test
    void smokeTimerCountsDownAndEndsSmoking() {
        run("give off lit_cigarette", "use off");
        assertTrue(run("tick 10").contains("server particles:"));
        // Ten ticks take the timer from 60 to 50, one per tick, and the server still makes smoke
        // meanwhile.
        assertEquals(50, offTag().func_74762_e("SmokeTimer"));
        // At 0 smoking ends, and the timer stays at 0 instead of going negative.
        run("tick 50");
        assertFalse(offTag().func_74767_n("IsSmoking"));
        assertEquals(0, offTag().func_74762_e("SmokeTimer"));
        assertFalse(run("tick 10").contains("server particles:"));
    }

    @Test
    void stackSavedAtZeroPuffsIsRemovedWithoutAPuff() {
        for (String item : new String[] {"lit_cigarette", "lit_cigar"}) {
            run("give off " + item);
            // Writes PuffsLeft = 0 straight into the held stack's tag, the state a stack saved at
            // that point would load with.
            dev().func_184592_cb().func_196082_o().func_74768_a("PuffsLeft", 0);
            String out = run("use off");
            assertTrue(out.contains("use off hand: CONSUME"));
            // The use still reports CONSUME and removes the stack, but takes no puff, so there are
            // no particles.
            assertFalse(out.contains("particles"));
            assertTrue(dev().func_184592_cb().func_190926_b());
        }
    }

    @Test
    void tooltipsTellHowToLightAndPuffsLeft() {
        assertTrue(run("give off cigarette", "tooltip off")
            .contains("  Hold lighter in main hand,\n  cigarette in off hand, then right-click.\n"));
        assertTrue(run("give off cigar", "tooltip off")
            .contains("  Hold lighter in main hand,\n  cigar in off hand, then right-click.\n"));
        // The lit cigarette shows no puff count: its only line sits between the tooltip header and
        // the report line for Dev.
        assertTrue(run("give off lit_cigarette", "tooltip off").contains(":\n  Right-click to smoke\nDev:"));
        assertTrue(run("give off lit_cigar", "tooltip off")
            .contains("  Right-click to smoke\n  Puffs remaining: 6/6\n"));
        assertTrue(run("use off", "tooltip off").contains("  Puffs remaining: 5/6\n"));
    }
}
