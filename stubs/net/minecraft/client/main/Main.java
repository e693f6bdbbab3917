// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the client's start; it loads the mod as FML does and plays it from commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static final String USAGE = "usage: give main|off ITEM [COUNT] | use main|off | tick [N]"
        + " | view first|third | frame | tooltip main|off | join NAME | as NAME";
    private static Main host;

    public final Minecraft mc = new Minecraft();
    /** The server side, where items are used and ticked; the client world is mc's. */
    public final ServerWorld serverWorld = new ServerWorld();
    public final List<AbstractClientPlayerEntity> players = new ArrayList<>();
    private AbstractClientPlayerEntity actor;
    private final StringBuilder out = new StringBuilder();

    /**
     * Unlike the game's main, which parses launch options and runs the client, this builds the
     * host once and hands each non-blank line of standard input to run as a command.
     */
    public static void main(String[] args) throws Exception {
        Main host = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                System.out.print(host.run(line));
                System.out.flush();
            }
        }
    }

    /** The client with the mods loaded and a world open, made once per JVM as in the game. */
    public static synchronized Main start() throws Exception {
        if (host == null) {
            host = new Main();
        }
        return host;
    }

    private Main() throws Exception {
        loadMods();
        mc.field_71441_e = new ClientWorld();
        mc.field_71439_g = new ClientPlayerEntity(serverWorld, "Dev");
        players.add(mc.field_71439_g);
        actor = mc.field_71439_g;
        System.out.println("[host] world open, playing as Dev; " + USAGE);
    }

    /**
     * As FML: each mod that mods.toml names is constructed from its @Mod class with its own bus;
     * then item registration, client setup with its enqueued work, and the model bake, on the mod buses.
     */
    private void loadMods() throws Exception {
        URL toml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("no META-INF/mods.toml on the class path");
        }
        List<Config> mods;
        try (InputStream in = toml.openStream()) {
            mods = new TomlParser().parse(in).get("mods");
        }
        List<IEventBus> buses = new ArrayList<>();
        for (Config mod : mods) {
            String modId = mod.get("modId");
            Class<?> modClass = findModClass(toml, modId);
            IEventBus bus = new EventBus();
            FMLJavaModLoadingContext.setActive(bus);
            try {
                modClass.getConstructor().newInstance();
            } finally {
                FMLJavaModLoadingContext.setActive(null);
            }
            buses.add(bus);
            System.out.println("[host] constructed " + modId + ": " + mod.get("displayName") + " " + mod.get("version"));
        }
        buses.forEach(bus -> bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS)));
        for (IEventBus bus : buses) {
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            bus.post(setup);
            setup.runEnqueuedWork();
        }
        Map<ResourceLocation, IBakedModel> models = new LinkedHashMap<>();
        IBakedModel baked = new IBakedModel() { };
        // The game's bake event carries every baked model; here the map holds only the same empty
        // model, keyed as the inventory model of each registered item and of
        // minecraft:player_head.
        ForgeRegistries.ITEMS.getKeys().forEach(id -> models.put(new ModelResourceLocation(id, "inventory"), baked));
        models.put(new ModelResourceLocation(new ResourceLocation("minecraft", "player_head"), "inventory"), baked);
        buses.forEach(bus -> bus.post(new ModelBakeEvent(models)));
    }

    /** The class in the mod's files whose @Mod value is the mod id. */
    private static Class<?> findModClass(URL toml, String modId) throws Exception {
        Path root = Paths.get(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            Iterator<Path> classes = files.filter(f -> f.toString().endsWith(".class")).iterator();
            while (classes.hasNext()) {
                String name = root.relativize(classes.next()).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return type;
                }
            }
        }
        throw new IllegalStateException("mods.toml names the mod '" + modId + "', and no @Mod class has that id");
    }

    /** Acts on one command for the current player and says what the host saw. */
    public String run(String command) {
        out.setLength(0);
        for (World world : new World[] {serverWorld, mc.field_71441_e}) {
            world.sounds.clear();
            world.particles.clear();
        }
        String[] w = command.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "give": give(hand(w, 1), word(w, 2), number(w, 3, 1)); break;
                case "use": use(hand(w, 1)); break;
                case "tick": tick(number(w, 1, 1)); break;
                case "view": view(word(w, 1)); break;
                case "frame": frame(); break;
                case "tooltip": tooltip(hand(w, 1)); break;
                case "join": join(word(w, 1)); break;
                case "as": as(word(w, 1)); break;
                default: throw new Usage();
            }
        } catch (Usage e) {
            say(USAGE);
        }
        report();
        return out.toString();
    }

    private void give(Hand hand, String name, int count) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKeys().stream()
            .filter(key -> key.toString().equals(name) || key.getPath().equals(name)).findFirst().orElse(null);
        if (id == null) {
            say("no item " + name);
            return;
        }
        actor.func_184611_a(hand, new ItemStack(ForgeRegistries.ITEMS.getValue(id), count));
        say("gave " + count + " " + id + " to " + name(actor) + "'s " + handName(hand));
    }

    /** A right-click with that hand, on the server side. */
    private void use(Hand hand) {
        ItemStack stack = actor.func_184586_b(hand);
        if (stack.func_190926_b()) {
            say("nothing in " + name(actor) + "'s " + handName(hand));
            return;
        }
        // Unlike the game's server, which returns PASS without calling the item while it is on
        // cooldown and then puts the returned stack into the hand, this calls the item regardless
        // and ignores the returned stack, reporting only the result type.
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(serverWorld, actor, hand);
        say("use " + handName(hand) + ": " + result.getType());
    }

    /** Game ticks: cooldowns, each stack's inventoryTick on the server, then the client tick. */
    private void tick(int ticks) {
        for (int t = 0; t < ticks; t++) {
            for (PlayerEntity player : players) {
                // Unlike the game, no entity or world is ticked: only each player's cooldowns and
                // server-side inventory ticks run, all before both client tick phases of the same
                // tick.
                player.func_184811_cZ().tick();
                PlayerInventory inv = player.field_71071_by;
                for (int slot = 0; slot < inv.mainInventory.length; slot++) {
                    inventoryTick(inv.mainInventory[slot], player, slot, slot == inv.currentItem);
                }
                inventoryTick(inv.offHand, player, 0, false);
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        say("ticked " + ticks);
    }

    private void inventoryTick(ItemStack stack, PlayerEntity player, int slot, boolean selected) {
        if (!stack.func_190926_b()) {
            stack.func_77973_b().func_77663_a(stack, serverWorld, player, slot, selected);
        }
    }

    private void view(String which) {
        if (!which.equals("first") && !which.equals("third")) {
            throw new Usage();
        }
        mc.field_71474_y.setPointOfView(which.equals("first") ? PointOfView.FIRST_PERSON : PointOfView.THIRD_PERSON_BACK);
        say("view " + which + " person");
    }

    /** One frame: each hand in first person, main then off, each player in view, the world's end, then the HUD. */
    private void frame() {
        ItemRenderer items = mc.func_175599_af();
        items.drawn.clear();
        boolean firstPerson = mc.field_71474_y.func_243230_g().func_243192_a();
        if (firstPerson) {
            MatrixStack hands = new MatrixStack();
            for (Hand hand : Hand.values()) {
                boolean cancelled = MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, hands));
                say(handName(hand) + " render " + (cancelled ? "cancelled" : "drawn"));
            }
            items.drawn.forEach(drawn -> say("  item " + describe(drawn)));
        }
        for (AbstractClientPlayerEntity player : players) {
            if (firstPerson && player == mc.field_71439_g) {
                continue;
            }
            int before = items.drawn.size();
            EntityRenderer<? super AbstractClientPlayerEntity> renderer = mc.func_175598_ae().func_78713_a(player);
            renderer.func_225623_a_(player, player.rotationYaw, 1.0f, new MatrixStack(),
                mc.func_228019_au_().func_228487_b_(), 0xF000F0);
            if (renderer instanceof PlayerRenderer && !((PlayerRenderer) renderer).drawn.isEmpty()) {
                ((PlayerRenderer) renderer).drawn.forEach(pose -> say("model " + pose));
                ((PlayerRenderer) renderer).drawn.clear();
            } else {
                say(name(player) + " not drawn");
            }
            items.drawn.subList(before, items.drawn.size()).forEach(drawn -> say("  item " + describe(drawn)));
        }
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent());
        RenderGameOverlayEvent.Text hud = new RenderGameOverlayEvent.Text();
        MinecraftForge.EVENT_BUS.post(hud);
        hud.getLeft().forEach(line -> say("HUD: " + line));
    }

    private void tooltip(Hand hand) {
        ItemStack stack = actor.func_184586_b(hand);
        if (stack.func_190926_b()) {
            say("nothing in " + name(actor) + "'s " + handName(hand));
            return;
        }
        List<ITextComponent> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, mc.field_71441_e, lines, () -> false);
        say("tooltip of " + ForgeRegistries.ITEMS.getKey(stack.func_77973_b()) + ":");
        lines.forEach(line -> say("  " + line.getString()));
    }

    private void join(String name) {
        if (player(name) != null) {
            say(name + " is here already");
            return;
        }
        RemoteClientPlayerEntity player = new RemoteClientPlayerEntity(serverWorld, name);
        player.posX = 2 * players.size();
        players.add(player);
        say(name + " joined");
    }

    private void as(String name) {
        AbstractClientPlayerEntity player = player(name);
        if (player == null) {
            say("no player " + name);
            return;
        }
        actor = player;
        say("acting as " + name);
    }

    /** The acting player's hands and other slots, and the sounds and particles of the command. */
    private void report() {
        say(name(actor) + ": main " + describe(actor.func_184614_ca()) + "; off " + describe(actor.func_184592_cb()));
        PlayerInventory inv = actor.field_71071_by;
        for (int slot = 0; slot < inv.mainInventory.length; slot++) {
            if (slot != inv.currentItem && !inv.mainInventory[slot].func_190926_b()) {
                say("  slot " + slot + ": " + describe(inv.mainInventory[slot]));
            }
        }
        List<String> sounds = new ArrayList<>(serverWorld.sounds);
        sounds.addAll(mc.field_71441_e.sounds);
        sounds.forEach(sound -> say("sound: " + sound));
        if (!serverWorld.particles.isEmpty()) {
            say("server particles: " + serverWorld.particles);
        }
        if (!mc.field_71441_e.particles.isEmpty()) {
            say("client particles: " + mc.field_71441_e.particles);
        }
    }

    private AbstractClientPlayerEntity player(String name) {
        return players.stream().filter(p -> name(p).equals(name)).findFirst().orElse(null);
    }

    private static String name(PlayerEntity player) {
        return player.func_200200_C_().getString();
    }

    private static String handName(Hand hand) {
        return hand == Hand.MAIN_HAND ? "main hand" : "off hand";
    }

    private static String describe(ItemStack stack) {
        if (stack.func_190926_b()) {
            return "empty";
        }
        Item item = stack.func_77973_b();
        return ForgeRegistries.ITEMS.getKey(item) + " x" + stack.getCount()
            + (item.getMaxDamage() > 0 ? " damage " + stack.getDamage() + "/" + item.getMaxDamage() : "")
            + (stack.func_77942_o() ? " " + stack.func_77978_p() : "");
    }

    private static String describe(ItemRenderer.Drawn drawn) {
        double[] at = drawn.position();
        return String.format("%s %s at (%.3f, %.3f, %.3f) scale %.3f",
            ForgeRegistries.ITEMS.getKey(drawn.stack.func_77973_b()), drawn.type, at[0], at[1], at[2], drawn.scale());
    }

    private void say(String line) {
        out.append(line).append('\n');
    }

    private static Hand hand(String[] w, int i) {
        switch (word(w, i)) {
            case "main": return Hand.MAIN_HAND;
            case "off": return Hand.OFF_HAND;
            default: throw new Usage();
        }
    }

    private static String word(String[] w, int i) {
        if (i >= w.length) {
            throw new Usage();
        }
        return w[i];
    }

    private static int number(String[] w, int i, int otherwise) {
        try {
            return i < w.length ? Integer.parseInt(w[i]) : otherwise;
        } catch (NumberFormatException e) {
            throw new Usage();
        }
    }

    /** An unknown or incomplete command. */
    private static class Usage extends RuntimeException {
    }
}
