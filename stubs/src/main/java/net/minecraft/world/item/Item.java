// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;

public class Item {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public static class Properties {
        public ResourceKey<Item> id;
        public final java.util.Map<DataComponentType<?>, Object> components = new java.util.HashMap<>();

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        /**
         * Sets only MAX_DAMAGE, while Minecraft also sets stack size 1 and damage 0.
         */
        public Properties durability(int durability) { return component(DataComponents.MAX_DAMAGE, durability); }

        public Properties attributes(net.minecraft.world.item.component.ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }

        public Properties repairable(net.minecraft.tags.TagKey<Item> items) { return component(DataComponents.REPAIRABLE, items); }

        /**
         * Stores the bare slot, while Minecraft stores an unswappable Equippable.
         */
        public Properties equippableUnswappable(net.minecraft.world.entity.EquipmentSlot slot) { return component(DataComponents.EQUIPPABLE, slot); }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
