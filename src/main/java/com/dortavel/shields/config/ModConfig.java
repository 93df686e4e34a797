/*
 * Holds the mod's settings as public mutable fields with defaults: feature switches, hand
 * attribute values, and per-shield stats keyed by item name, which ModItems reads when it builds
 * its items.
 */
package com.dortavel.shields.config;

import java.util.HashMap;
import java.util.Map;

public class ModConfig {
    public Settings settings = new Settings();
    public GlobalAttributes global_attributes = new GlobalAttributes();
    /**
     * Keys are the item path names that ModItems.createShieldProperties looks up; a shield whose
     * key is absent here gets built-in fallback stats.
     */
    public Map<String, ShieldConfig> shields = new HashMap<>();

    /**
     * Seeds one entry per shield that ModItems registers; each block_sound names a sound event
     * that ModItems registers under the same id.
     */
    public ModConfig() {
        shields.put("wooden_shield", new ShieldConfig(286, 90.0f, 1.0f, 0.25f, "shields:wooden_shield_block", 1.0f, "minecraft:item.shield.break"));
        shields.put("obsidian_shield", new ShieldConfig(736, 90.0f, 1.5f, 0.25f, "shields:obsidian_shield_block", 1.0f, "minecraft:item.shield.break"));
        shields.put("emerald_shield", new ShieldConfig(536, 90.0f, 1.3f, 0.25f, "shields:emerald_shield_block", 1.0f, "minecraft:block.amethyst_block.break"));
        shields.put("diamond_shield", new ShieldConfig(436, 90.0f, 1.2f, 0.25f, "shields:diamond_shield_block", 1.0f, "minecraft:item.shield.break"));
        shields.put("round_iron_shield", new ShieldConfig(386, 90.0f, 1.1f, 0.25f, "shields:round_iron_shield_block", 1.0f, "minecraft:item.shield.break"));
        shields.put("round_netherite_shield", new ShieldConfig(936, 90.0f, 1.95f, 0.25f, "shields:round_netherite_shield_block", 1.0f, "minecraft:block.anvil.destroy"));
    }

    public static class Settings {
        public boolean enable_shield_enchantments_on_block = true;
        /**
         * When false, createShieldModifiers gives shields no attribute modifiers at all.
         */
        public boolean enable_custom_attributes = true;
    }

    public static class GlobalAttributes {
        /**
         * Both values are added in each hand slot group, as armor and as knockback resistance.
         */
        public double shield_armor_value = 3.0;
        public double shield_knockback_resistance = 0.5;
    }

    /**
     * Per-shield stats fed into item properties: durability becomes item durability,
     * deflection_cooldown the first BlocksAttacks argument, the two reduction fields the first and
     * last DamageReduction arguments, and break_sound both the blocking break sound and the
     * BREAK_SOUND component.
     */
    public static class ShieldConfig {
        public int durability;
        public float damage_reduction_percent;
        public float damage_reduction_factor;
        public float deflection_cooldown;
        public String block_sound;
        public float block_sound_volume;
        public String break_sound;

        /**
         * Leaves every field at its Java default, zero or null.
         */
        public ShieldConfig() {}

        public ShieldConfig(int durability, float reduction_percent, float reduction_factor, float cooldown, String block_sound, float vol, String break_sound) {
            this.durability = durability;
            this.damage_reduction_percent = reduction_percent;
            this.damage_reduction_factor = reduction_factor;
            this.deflection_cooldown = cooldown;
            this.block_sound = block_sound;
            this.block_sound_volume = vol;
            this.break_sound = break_sound;
        }
    }
}
