/*
 * Drives the mod end to end through the stub game with JUnit 5. start writes config/shields.json,
 * then runs each main and client entrypoint once. All tests share that registry state and the
 * static config from ConfigManager.getConfig(), so any test that changes it restores it. block is
 * the common path: one hit on a player holding a freshly enchanted diamond shield, after which the
 * tests read level.playedSounds and the attacker's fields.
 */
package com.dortavel.shields;

import static org.junit.jupiter.api.Assertions.*;

import com.dortavel.shields.config.ConfigManager;
import com.dortavel.shields.config.ModConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class ShieldsTest {
    static final List<String> NAMES = List.of("wooden_shield", "obsidian_shield", "emerald_shield", "diamond_shield", "round_iron_shield", "round_netherite_shield");
    /**
     * JUnit makes a new test instance per test by default, so each test gets an empty sound list
     * and a fresh zombie one block along +x from the player.
     */
    final ServerLevel level = new ServerLevel();
    final LivingEntity player = new LivingEntity(0.0, 64.0, 0.0);
    final LivingEntity zombie = new LivingEntity(1.0, 64.0, 0.0);

    /** Starts the mod once, with a config that leaves out the round iron shield and gives two bad break sounds. */
    @org.junit.jupiter.api.BeforeAll
    static void start() throws Exception {
        ModConfig config = new ModConfig();
        config.shields.remove("round_iron_shield");
        config.shields.get("diamond_shield").block_sound_volume = 0.5f;
        config.shields.get("emerald_shield").break_sound = "shields:no_such_sound";
        // Neither id resolves: one names no registered sound, the other fails Identifier's
        // character check; both shields are expected to keep the vanilla break sound.
        config.shields.get("obsidian_shield").break_sound = "Not An Id";
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/shields.json"), new com.google.gson.Gson().toJson(config));
        net.fabricmc.loader.impl.Launcher.initMods();
    }

    static ItemStack stack(String name) {
        // A new stack each call, so enchantments from an earlier block never carry over; an
        // unregistered name throws NoSuchElementException.
        return new ItemStack(BuiltInRegistries.ITEM.get(Identifier.parse("shields:" + name)).orElseThrow().value());
    }

    /** The attacker hits the player, who has raised the diamond shield for some ticks: Knockback 2, Fire Aspect 1, Thorns 7 (always hits). */
    void block(Entity attacker, int ticks) {
        player.useItem = stack("diamond_shield");
        player.useItemTicks = ticks;
        java.util.Map.of(Enchantments.KNOCKBACK, 2, Enchantments.FIRE_ASPECT, 1, Enchantments.THORNS, 7)
                .forEach((key, value) -> player.useItem.enchantments.put(level.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).get(key).orElseThrow(), value));
        player.applyItemBlocking(level, new net.minecraft.world.damagesource.DamageSource("mob_attack", attacker), 5.0f);
    }

    @Test
    void startRegistersTheSoundsAndShieldsWithTheirConfigAndFillsTheCombatTab() throws Exception {
        assertEquals("ShieldsClient", net.fabricmc.loader.api.FabricLoader.getInstance().getEntrypoints("client", net.fabricmc.api.ClientModInitializer.class).get(0).getClass().getSimpleName());
        List<net.minecraft.world.item.Item> tab = new java.util.ArrayList<>();
        // Firing the Combat tab event collects the mod's items in listener order; round iron is
        // expected too, despite its removed config entry.
        net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents.modifyOutputEvent(net.minecraft.world.item.CreativeModeTabs.COMBAT).invoker().modifyOutput(tab::add);
        assertEquals(NAMES.stream().map(name -> stack(name).getItem()).toList(), tab);
        for (String name : NAMES) {
            assertTrue(BuiltInRegistries.SOUND_EVENT.get(Identifier.parse("shields:" + name + "_block")).isPresent());
            // A shield without a config entry is expected to match this default.
            ModConfig.ShieldConfig cfg = ConfigManager.getConfig().shields.getOrDefault(name, new ModConfig.ShieldConfig(336, 90.0f, 1.0f, 0.25f, null, 0, null));
            assertEquals(cfg.durability, stack(name).get(DataComponents.MAX_DAMAGE));
            assertEquals(cfg.damage_reduction_factor, stack(name).get(DataComponents.BLOCKS_ATTACKS).damageReductions().get(0).factor());
            // Every shield, whatever its config, is expected to carry the same four modifiers.
            assertEquals("[OFFHAND minecraft:armor 3.0, MAINHAND minecraft:armor 3.0, OFFHAND minecraft:knockback_resistance 0.5, MAINHAND minecraft:knockback_resistance 0.5]",
                    stack(name).get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().stream().map(e -> e.slot() + " " + e.attribute() + " " + e.modifier().amount()).toList().toString());
            // The configured break sound, else the vanilla one: unknown (emerald), malformed (obsidian), no config (round iron).
            assertEquals(name.startsWith("round_n") ? "minecraft:block.anvil.destroy" : "minecraft:item.shield.break", stack(name).get(DataComponents.BREAK_SOUND).value().location().toString());
        }
        assertEquals("c:obsidian", stack("obsidian_shield").get(DataComponents.REPAIRABLE).location().toString());
    }

    @Test
    void blockingPlaysTheShieldSoundAndEnchantmentsActOnTheAttackerButAHitBeforeTheBlockDelayNot() {
        // Four ticks is short of the block delay, so getItemBlockingWith gives null and no sound
        // or motion may follow; twenty ticks passes it.
        block(zombie, 4);
        assertEquals(List.of(List.of(), 0.0), List.of(level.playedSounds, zombie.motionX));
        block(zombie, 20);
        ServerLevel.PlayedSound sound = level.playedSounds.get(0);
        assertEquals("shields:diamond_shield_block 0.5", sound.sound().location() + " " + sound.volume());
        assertTrue(sound.pitch() >= 0.8f && sound.pitch() <= 1.2f);
        // 80 fire ticks is 4 seconds at 20 ticks a second; motionX 1.0 points away from the player
        // at x 0.
        assertEquals(List.of(1.0, 80), List.of(zombie.motionX, zombie.remainingFireTicks));
        // Thorns damage varies, so only a range is checked: 1 to 4 points off the starting 20.
        assertTrue(zombie.health >= 16.0f && zombie.health <= 19.0f);
    }

    @Test
    void switchOffOrAnAttackerThatIsNotLivingKeepsTheSoundWithoutEffects() {
        // A plain Entity as attacker: the block sound must still play, but no enchantment may
        // touch it.
        Entity arrow = new Entity(1.0, 64.0, 0.0);
        ConfigManager.getConfig().settings.enable_shield_enchantments_on_block = false;
        block(zombie, 20);
        ConfigManager.getConfig().settings.enable_shield_enchantments_on_block = true;
        block(arrow, 20);
        assertEquals(2, level.playedSounds.size());
        assertEquals(List.of(0.0, 0, 0, 20.0f), List.of(zombie.motionX, zombie.remainingFireTicks, arrow.remainingFireTicks, zombie.health));
    }

    @Test
    void unknownOrMalformedBlockSoundPlaysNothingAndEnchantmentsStillAct() {
        ModConfig.ShieldConfig cfg = ConfigManager.getConfig().shields.get("diamond_shield");
        // One id names no registered sound, the other fails Identifier's syntax; neither may play
        // anything or stop the enchantments.
        for (String id : List.of("shields:no_such_sound", "Not An Id")) {
            cfg.block_sound = id;
            // Reset so the second pass must ignite the zombie anew instead of passing on the first
            // pass's fire.
            zombie.remainingFireTicks = 0;
            block(zombie, 20);
            assertEquals(80, zombie.remainingFireTicks);
        }
        // Restored before the assertion so a failure here still leaves the shared config as the
        // other tests expect.
        cfg.block_sound = "shields:diamond_shield_block";
        assertTrue(level.playedSounds.isEmpty());
    }

    @Test
    void absentConfigIsWrittenWithTheDefaultsEditsAreReadAndAMalformedOrEmptyFileKeepsTheDefaults() throws Exception {
        Path file = Path.of("config/shields.json");
        String started = Files.readString(file);
        Files.delete(file);
        // With no file, loadConfig writes the defaults, byte for byte the pretty-printed Gson of a
        // new ModConfig.
        ConfigManager.loadConfig();
        String defaults = Files.readString(file);
        assertEquals(new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(new ModConfig()), defaults);
        // Plain text edits that rely on pretty printing's spacing; 436 is the default diamond
        // durability.
        Files.writeString(file, defaults.replace("\"durability\": 436", "\"durability\": 999").replace("\"enable_custom_attributes\": true", "\"enable_custom_attributes\": false"));
        ConfigManager.loadConfig();
        assertEquals(999, ConfigManager.getConfig().shields.get("diamond_shield").durability);
        assertFalse(ConfigManager.getConfig().settings.enable_custom_attributes);
        // A truncated object fails to parse and an empty file parses to null; both keep the
        // defaults and leave the file untouched.
        for (String malformed : List.of("{\"shields\": [", "")) {
            Files.writeString(file, malformed);
            ConfigManager.loadConfig();
            assertEquals(436, ConfigManager.getConfig().shields.get("diamond_shield").durability);
            assertEquals(malformed, Files.readString(file));
        }
        // Reloading the start file gives later tests a new config object with the same values,
        // such as volume 0.5.
        Files.writeString(file, started);
        ConfigManager.loadConfig();
    }

    @Test
    void everyShieldHasANameAndModelAndEverySoundItsFile() throws Exception {
        String lang = new String(ClassLoader.getSystemResourceAsStream("assets/shields/lang/en_us.json").readAllBytes());
        String sounds = new String(ClassLoader.getSystemResourceAsStream("assets/shields/sounds.json").readAllBytes());
        for (String name : NAMES) {
            assertTrue(lang.contains("\"item.shields." + name + "\": \""));
            assertNotNull(ClassLoader.getSystemResource("assets/shields/items/" + name + ".json"));
            assertTrue(sounds.contains("\"" + name + "_block\": {\"sounds\": [\"shields:" + name + "_block\"]}"));
            assertNotNull(ClassLoader.getSystemResource("assets/shields/sounds/" + name + "_block.ogg"));
        }
    }
}
