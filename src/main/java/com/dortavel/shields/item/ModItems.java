/*
 * Registers six shield items whose durability, blocking behaviour, sounds and hand attributes come
 * from the loaded config, then lists them in the Combat creative tab. All registration happens in
 * static field initializers, so it runs when the class first initializes, which registerModItems
 * triggers. Java runs those initializers top to bottom, so the modifiers, sound events and
 * resource keys must stay above the item fields that read them. Config values are read only at
 * that moment, so later config changes do not reach items already built.
 */
package com.dortavel.shields.item;

import com.dortavel.shields.Shields;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public class ModItems {
    /**
     * Builds the one attribute set shared by every shield, or none when custom attributes are
     * switched off. Each attribute gets separate main hand and off hand modifiers under distinct
     * ids, both adding the configured value; with defaults, a shield held in either hand adds 3.0
     * armor and 0.5 knockback resistance.
     */
    private static ItemAttributeModifiers createShieldModifiers() {
        com.dortavel.shields.config.ModConfig config = com.dortavel.shields.config.ConfigManager.getConfig();
        if (!config.settings.enable_custom_attributes) {
            return ItemAttributeModifiers.EMPTY;
        }
        double armorVal = config.global_attributes.shield_armor_value;
        double kbResVal = config.global_attributes.shield_knockback_resistance;
        
        return ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, new AttributeModifier(Identifier.parse("shields:shield_armor_offhand"), armorVal, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.OFFHAND)
                .add(Attributes.ARMOR, new AttributeModifier(Identifier.parse("shields:shield_armor_mainhand"), armorVal, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(Identifier.parse("shields:shield_kb_offhand"), kbResVal, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.OFFHAND)
                .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(Identifier.parse("shields:shield_kb_mainhand"), kbResVal, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
    }

    /**
     * Built once during class initialization and handed to every shield; it must precede the item
     * fields below, or createShieldProperties would read null.
     */
    private static final ItemAttributeModifiers SHIELD_MODIFIERS = createShieldModifiers();

    /**
     * Registered under the same ids the default config uses for block_sound, and declared before
     * the items so that getSoundHolder finds them in the registry.
     */
    public static final net.minecraft.sounds.SoundEvent WOODEN_SHIELD_BLOCK_SOUND = net.minecraft.core.Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.parse("shields:wooden_shield_block"), net.minecraft.sounds.SoundEvent.createVariableRangeEvent(Identifier.parse("shields:wooden_shield_block")));
    public static final net.minecraft.sounds.SoundEvent OBSIDIAN_SHIELD_BLOCK_SOUND = net.minecraft.core.Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.parse("shields:obsidian_shield_block"), net.minecraft.sounds.SoundEvent.createVariableRangeEvent(Identifier.parse("shields:obsidian_shield_block")));
    public static final net.minecraft.sounds.SoundEvent EMERALD_SHIELD_BLOCK_SOUND = net.minecraft.core.Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.parse("shields:emerald_shield_block"), net.minecraft.sounds.SoundEvent.createVariableRangeEvent(Identifier.parse("shields:emerald_shield_block")));
    public static final net.minecraft.sounds.SoundEvent DIAMOND_SHIELD_BLOCK_SOUND = net.minecraft.core.Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.parse("shields:diamond_shield_block"), net.minecraft.sounds.SoundEvent.createVariableRangeEvent(Identifier.parse("shields:diamond_shield_block")));
    public static final net.minecraft.sounds.SoundEvent ROUND_IRON_SHIELD_BLOCK_SOUND = net.minecraft.core.Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.parse("shields:round_iron_shield_block"), net.minecraft.sounds.SoundEvent.createVariableRangeEvent(Identifier.parse("shields:round_iron_shield_block")));
    public static final net.minecraft.sounds.SoundEvent ROUND_NETHERITE_SHIELD_BLOCK_SOUND = net.minecraft.core.Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.parse("shields:round_netherite_shield_block"), net.minecraft.sounds.SoundEvent.createVariableRangeEvent(Identifier.parse("shields:round_netherite_shield_block")));

    /**
     * Looks up a configured sound id in the sound event registry, returning the fallback when the
     * id is absent or Identifier.parse throws on a malformed id. For example,
     * "shields:emerald_shield_block" resolves to the event registered above,
     * "minecraft:block.anvil.destroy" to the vanilla event, and an unknown id to the fallback.
     */
    private static net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> getSoundHolder(String soundId, net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> fallback) {
        try {
            java.util.Optional<net.minecraft.core.Holder.Reference<net.minecraft.sounds.SoundEvent>> opt = BuiltInRegistries.SOUND_EVENT.get(Identifier.parse(soundId));
            if (!opt.isPresent()) return fallback;
            return opt.get();
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Turns one named config entry into item properties; shieldName is the map key in
     * ModConfig.shields, while key is the item's registry key, so the two are passed separately.
     */
    private static Item.Properties createShieldProperties(net.minecraft.resources.ResourceKey<Item> key, String shieldName, net.minecraft.tags.TagKey<Item> repairIngredient) {
        com.dortavel.shields.config.ModConfig.ShieldConfig sConfig = com.dortavel.shields.config.ConfigManager.getConfig().shields.get(shieldName);
        if (sConfig == null) {
            // Used only when the config has no entry for this shield: 336 durability with vanilla
            // shield sounds.
            sConfig = new com.dortavel.shields.config.ModConfig.ShieldConfig(336, 90.0f, 1.0f, 0.25f, "minecraft:item.shield.block", 1.0f, "minecraft:item.shield.break");
        }
        
        // Vanilla shield sounds serve as fallbacks, so an unknown configured id still yields a
        // sound holder rather than an exception.
        net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> blockSoundHolder = getSoundHolder(sConfig.block_sound, net.minecraft.sounds.SoundEvents.SHIELD_BLOCK);
        net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> breakSoundHolder = getSoundHolder(sConfig.break_sound, net.minecraft.sounds.SoundEvents.SHIELD_BREAK);

        // Every shield gets the shared attributes, empty banner layers, a repair tag and
        // unswappable off-hand equipping. BlocksAttacks takes deflection_cooldown first, a fixed
        // 1.0f second, one DamageReduction built from damage_reduction_percent, an empty type,
        // 0.0f and damage_reduction_factor, then the default item damage function, two empty
        // optionals and the break sound last. The same break sound is also set as the BREAK_SOUND
        // component.
        return new Item.Properties()
                .setId(key)
                .durability(sConfig.durability)
                .attributes(SHIELD_MODIFIERS)
                .component(DataComponents.BANNER_PATTERNS, BannerPatternLayers.EMPTY)
                .repairable(repairIngredient)
                .equippableUnswappable(EquipmentSlot.OFFHAND)
                .component(DataComponents.BLOCKS_ATTACKS, new net.minecraft.world.item.component.BlocksAttacks(
                        sConfig.deflection_cooldown, 1.0f, 
                        java.util.List.of(new net.minecraft.world.item.component.BlocksAttacks.DamageReduction(
                                sConfig.damage_reduction_percent, java.util.Optional.empty(), 0.0f, sConfig.damage_reduction_factor
                        )), 
                        net.minecraft.world.item.component.BlocksAttacks.ItemDamageFunction.DEFAULT, 
                        java.util.Optional.empty(), 
                        java.util.Optional.empty(), 
                        java.util.Optional.of(breakSoundHolder)
                ))
                .component(DataComponents.BREAK_SOUND, breakSoundHolder);
    }

    /**
     * Item keys passed to setId; each path matches the name registerItem receives for the same
     * shield, and all of them must stay above the item fields.
     */
    public static final net.minecraft.resources.ResourceKey<Item> WOODEN_SHIELD_KEY = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("shields:wooden_shield"));
    public static final net.minecraft.resources.ResourceKey<Item> OBSIDIAN_SHIELD_KEY = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("shields:obsidian_shield"));
    public static final net.minecraft.resources.ResourceKey<Item> EMERALD_SHIELD_KEY = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("shields:emerald_shield"));
    public static final net.minecraft.resources.ResourceKey<Item> DIAMOND_SHIELD_KEY = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("shields:diamond_shield"));
    public static final net.minecraft.resources.ResourceKey<Item> ROUND_IRON_SHIELD_KEY = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("shields:round_iron_shield"));
    public static final net.minecraft.resources.ResourceKey<Item> ROUND_NETHERITE_SHIELD_KEY = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("shields:round_netherite_shield"));

    /**
     * Repair tags in the "c" namespace; the wooden, diamond and round iron shields use vanilla
     * tool material tags instead.
     */
    public static final net.minecraft.tags.TagKey<Item> OBSIDIAN_REPAIR_MATERIALS = net.minecraft.tags.TagKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("c:obsidian"));
    public static final net.minecraft.tags.TagKey<Item> EMERALD_REPAIR_MATERIALS = net.minecraft.tags.TagKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("c:emeralds"));
    public static final net.minecraft.tags.TagKey<Item> NETHERITE_SCRAP_REPAIR_MATERIALS = net.minecraft.tags.TagKey.create(net.minecraft.core.registries.Registries.ITEM, Identifier.parse("c:netherite_scrap"));

    /**
     * Each initializer builds properties from config, wraps them in a vanilla ShieldItem and
     * registers it, all during class initialization.
     */
    public static final Item WOODEN_SHIELD = registerItem("wooden_shield", new ShieldItem(createShieldProperties(WOODEN_SHIELD_KEY, "wooden_shield", ItemTags.WOODEN_TOOL_MATERIALS)));
    public static final Item OBSIDIAN_SHIELD = registerItem("obsidian_shield", new ShieldItem(createShieldProperties(OBSIDIAN_SHIELD_KEY, "obsidian_shield", OBSIDIAN_REPAIR_MATERIALS)));
    public static final Item EMERALD_SHIELD = registerItem("emerald_shield", new ShieldItem(createShieldProperties(EMERALD_SHIELD_KEY, "emerald_shield", EMERALD_REPAIR_MATERIALS)));
    public static final Item DIAMOND_SHIELD = registerItem("diamond_shield", new ShieldItem(createShieldProperties(DIAMOND_SHIELD_KEY, "diamond_shield", ItemTags.DIAMOND_TOOL_MATERIALS)));
    public static final Item ROUND_IRON_SHIELD = registerItem("round_iron_shield", new ShieldItem(createShieldProperties(ROUND_IRON_SHIELD_KEY, "round_iron_shield", ItemTags.IRON_TOOL_MATERIALS)));
    public static final Item ROUND_NETHERITE_SHIELD = registerItem("round_netherite_shield", new ShieldItem(createShieldProperties(ROUND_NETHERITE_SHIELD_KEY, "round_netherite_shield", NETHERITE_SCRAP_REPAIR_MATERIALS)));

    /**
     * Registers under the "shields" namespace and returns the same item, so each field holds the
     * registered instance.
     */
    private static Item registerItem(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.parse("shields:" + name), item);
    }

    /**
     * Calling this forces class initialization, which performs all the registrations above. It
     * then adds one listener that appends the six shields to the Combat tab in this order;
     * Shields.onInitialize calls it once after loading config, and each further call would add
     * another listener.
     */
    public static void registerModItems() {
        Shields.LOGGER.info("Registering Mod Items for " + Shields.MOD_ID);

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).register(entries -> {
            entries.accept(WOODEN_SHIELD);
            entries.accept(OBSIDIAN_SHIELD);
            entries.accept(EMERALD_SHIELD);
            entries.accept(DIAMOND_SHIELD);
            entries.accept(ROUND_IRON_SHIELD);
            entries.accept(ROUND_NETHERITE_SHIELD);
        });
    }
}
