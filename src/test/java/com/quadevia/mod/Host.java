package com.quadevia.mod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

/** The stand-in host with the mod loaded, once per JVM as in the game, and what its loading printed. */
final class Host {
    static final Main HOST;
    static final String LOAD_LOG;

    static {
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Output printed while loading is kept as LOAD_LOG for LoadingTest; the finally restores
        // the console even when start throws.
        System.setOut(new PrintStream(log, true));
        try {
            HOST = Main.start();
        } catch (Exception e) {
            // A failed start fails the class's initialisation, so every test that uses Host
            // errors.
            throw new ExceptionInInitializerError(e);
        } finally {
            System.setOut(console);
        }
        LOAD_LOG = log.toString();
    }

    private Host() {
    }

    /** Runs the commands; what the host said after the last one. */
    static String run(String... commands) {
        String out = "";
        for (String command : commands) {
            out = HOST.run(command);
        }
        return out;
    }

    static ClientPlayerEntity dev() {
        return HOST.mc.field_71439_g;
    }

    static CompoundNBT offTag() {
        return dev().func_184592_cb().func_77978_p();
    }

    /** Dev acting in first person, every inventory empty, each player facing south, cooldowns and smoking over. */
    static void reset() {
        // Commands act on the current player, so Dev is chosen before anything else.
        run("as Dev", "view first");
        for (PlayerEntity player : HOST.players) {
            Arrays.fill(player.field_71071_by.mainInventory, ItemStack.field_190927_a);
            player.field_71071_by.offHand = ItemStack.field_190927_a;
            player.field_70761_aq = player.field_70759_as = 0;
        }
        // 100 ticks outlast the longest timers in these tests: the cigar's 80-tick smoke and its
        // 60-tick cooldown.
        run("tick 100");
    }
}
