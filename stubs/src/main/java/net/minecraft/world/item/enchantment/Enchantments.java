// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Enchantments {
    public static final ResourceKey<Enchantment> KNOCKBACK = ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("knockback"));
    public static final ResourceKey<Enchantment> FIRE_ASPECT = ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("fire_aspect"));
    public static final ResourceKey<Enchantment> THORNS = ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("thorns"));
}
