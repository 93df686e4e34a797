// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

public class DataComponents {
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>();
    public static final DataComponentType<net.minecraft.world.item.component.ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = new DataComponentType<>();
    /**
     * The game types REPAIRABLE as a Repairable record, not a bare tag key.
     */
    public static final DataComponentType<net.minecraft.tags.TagKey<net.minecraft.world.item.Item>> REPAIRABLE = new DataComponentType<>();
    public static final DataComponentType<net.minecraft.world.entity.EquipmentSlot> EQUIPPABLE = new DataComponentType<>();
    public static final DataComponentType<net.minecraft.world.level.block.entity.BannerPatternLayers> BANNER_PATTERNS = new DataComponentType<>();
    public static final DataComponentType<net.minecraft.world.item.component.BlocksAttacks> BLOCKS_ATTACKS = new DataComponentType<>();
    public static final DataComponentType<net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent>> BREAK_SOUND = new DataComponentType<>();
}
