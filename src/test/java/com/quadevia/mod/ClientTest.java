/*
 * Checks the client side of smoking through the shared host. It covers each player's animation
 * progress as ticks pass, the HUD line, first-person drawing of the smoking item, and third-person
 * arm poses and item placement. Each test drives the host with text commands through run, then
 * reads the printed report, SmokingAnimationState.getProgress for a player's id, or the
 * ItemRenderer's drawn list. Host.reset runs before every test, so each starts with Dev acting in
 * first person, empty inventories and no smoking left over.
 */
package com.quadevia.mod;

import static com.quadevia.mod.Host.HOST;
import static com.quadevia.mod.Host.dev;
import static com.quadevia.mod.Host.run;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.quadevia.mod.client.SmokingAnimationState;
import com.quadevia.mod.items.ModItems;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {

    @BeforeEach
    void reset() {
        Host.reset();
    }

    /**
     * The items the last frame drew, in draw order; frame clears the list before drawing, so it
     * holds only that frame's items.
     */
    private static List<ItemRenderer.Drawn> drawn() {
        return HOST.mc.func_175599_af().drawn;
    }

    @Test
    void clientTickRaisesTheArmWhileSmokingAndLowersItAfter() {
        UUID id = dev().func_110124_au();
        // A puff from the lit cigarette starts smoking, and every tick count below is measured
        // from here.
        run("give off lit_cigarette", "use off");
        assertTrue(run("tick 4").contains("client particles: {smoke=6}"));
        // Progress climbs by 0.1 per tick: 4 ticks give 0.4, and 6 more reach 1.
        assertEquals(0.4f, SmokingAnimationState.getProgress(id), 1e-4);
        run("tick 6");
        assertEquals(1f, SmokingAnimationState.getProgress(id), 1e-4);
        assertTrue(run("frame").contains("HUD: Smoking: true | Anim: 1.00\n"));

        // 10 + 51 = 61 ticks after the puff is one tick past the cigarette's 60-tick SmokeTimer
        // (see SmokingTest), and by then progress has dropped from 1 to 0.9.
        run("tick 51");
        assertEquals(0.9f, SmokingAnimationState.getProgress(id), 1e-4);
        // Within 18 more ticks progress must be back at 0, and no client smoke may appear once
        // smoking has ended.
        assertFalse(run("tick 18").contains("client particles"));
        assertEquals(0f, SmokingAnimationState.getProgress(id), 1e-4);
        assertTrue(run("frame").contains("HUD: Smoking: false | Anim: 0.00\n"));
    }

    @Test
    void firstPersonFrameDrawsTheLitItemAtTheFaceSmallerWithFewerPuffs() {
        run("give main lighter", "give off lit_cigarette");
        // Before any puff, neither hand's render is cancelled, and nothing is drawn with the
        // first-person right-hand transform.
        assertTrue(run("frame").contains("main hand render drawn\noff hand render drawn\n"));
        assertTrue(drawn().stream().noneMatch(drawn -> drawn.type == TransformType.FIRST_PERSON_RIGHT_HAND));

        // Only the smoking hand is replaced: the lighter stays in the main hand, the cigarette is drawn once.
        assertTrue(run("use off", "frame").contains("main hand render drawn\noff hand render cancelled\n"));
        assertEquals(1, drawn().stream().filter(drawn -> drawn.type == TransformType.FIRST_PERSON_RIGHT_HAND).count());
        ItemRenderer.Drawn first = drawn().get(0);
        assertEquals(ModItems.LIT_CIGARETTE.get(), first.stack.func_77973_b());
        assertEquals(TransformType.FIRST_PERSON_RIGHT_HAND, first.type);
        // The cigarette sits at a fixed offset in front of the view, with scale 0.3 times a factor
        // of 0.8125 after the first puff.
        assertArrayEquals(new double[] {-0.08, -0.04, -0.25}, first.position(), 1e-6);
        assertEquals(0.3 * 0.8125, first.scale(), 1e-6);

        // 40 ticks is the cigarette's cooldown (see SmokingTest), so this use takes a second puff,
        // and the factor drops to 0.625.
        run("tick 40", "use off", "frame");
        assertEquals(0.3 * 0.625, drawn().get(0).scale(), 1e-6);
    }

    @Test
    void thirdPersonRaisesTheSmokingArmToTheMouthUntilTheAnimationHasRampedOut() {
        // Progress is 1 after ten ticks, so this frame shows the full pose: the left arm and
        // sleeve at -100/15/-25, with the body and head turned slightly.
        run("give off lit_cigarette", "use off", "tick 10", "view third");
        assertTrue(run("frame").contains("model Dev: right arm 0.0/0.0/0.0, left arm -100.0/15.0/-25.0, "
            + "right sleeve 0.0/0.0/0.0, left sleeve -100.0/15.0/-25.0, body 0.0/-5.7/0.0, head 2.9/-1.7/0.0\n"));
        // 79 ticks after the puff is well past the 60-tick timer, and every part is back at rest.
        run("tick 69");
        assertTrue(run("frame").contains("model Dev: right arm 0.0/0.0/0.0, left arm 0.0/0.0/0.0, "
            + "right sleeve 0.0/0.0/0.0, left sleeve 0.0/0.0/0.0, body 0.0/0.0/0.0, head 0.0/0.0/0.0\n"));
    }

    @Test
    void thirdPersonDrawsTheLitItemAtEachSmokingPlayersFace() {
        // Both players smoke at once, Alex a cigar and Dev a cigarette, and the view is third
        // person so that frame draws the local player Dev as well.
        run("join Alex", "as Alex", "give off lit_cigar", "use off", "as Dev", "give off lit_cigarette", "use off",
            "tick 10", "view third");
        UUID alex = HOST.players.get(1).func_110124_au();
        double alexY = 0;
        // The ticks above do not advance Alex's progress; each frame adds 0.1, so his cigar rises
        // over the three frames while Dev's cigarette, fully ramped, stays near 1.57.
        for (int frame = 1; frame <= 3; frame++) {
            String out = run("frame");
            assertTrue(out.contains("model Dev:") && out.contains("model Alex:"));
            assertEquals(0.1f * frame, SmokingAnimationState.getProgress(alex), 1e-4);
            assertEquals(2, drawn().size());
            // Dev is first in the host's player list, so his item is drawn first.
            ItemRenderer.Drawn dev = drawn().get(0), cigar = drawn().get(1);
            assertEquals(ModItems.LIT_CIGARETTE.get(), dev.stack.func_77973_b());
            assertEquals(TransformType.FIXED, dev.type);
            assertEquals(1.57, dev.position()[1], 0.05);
            assertEquals(ModItems.LIT_CIGAR.get(), cigar.stack.func_77973_b());
            // alexY starts at 0, so the first frame only needs a positive height, and each later
            // frame needs a greater one than the frame before.
            assertTrue(cigar.position()[1] > alexY && cigar.position()[1] < 1.62);
            alexY = cigar.position()[1];
        }

        // Turned about, Dev holds the cigarette at the same place on the body.
        double[] facingSouth = drawn().get(0).position();
        dev().field_70761_aq = dev().field_70759_as = 180;
        run("frame");
        // A half turn about the vertical axis negates x and z and keeps the height, which is what
        // the turned position must match.
        assertArrayEquals(new double[] {-facingSouth[0], facingSouth[1], -facingSouth[2]},
            drawn().get(0).position(), 1e-6);
    }
}
