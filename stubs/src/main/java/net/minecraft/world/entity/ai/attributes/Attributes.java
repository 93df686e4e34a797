// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public class Attributes {
    /**
     * These are Identifiers, while Minecraft's Attributes fields are Holder<Attribute> values.
     */
    public static final Identifier ARMOR = Identifier.parse("armor");
    public static final Identifier KNOCKBACK_RESISTANCE = Identifier.parse("knockback_resistance");
}
