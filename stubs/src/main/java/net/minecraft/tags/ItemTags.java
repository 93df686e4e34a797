// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> WOODEN_TOOL_MATERIALS = TagKey.create(Registries.ITEM, Identifier.parse("wooden_tool_materials"));
    public static final TagKey<Item> IRON_TOOL_MATERIALS = TagKey.create(Registries.ITEM, Identifier.parse("iron_tool_materials"));
    public static final TagKey<Item> DIAMOND_TOOL_MATERIALS = TagKey.create(Registries.ITEM, Identifier.parse("diamond_tool_materials"));
}
