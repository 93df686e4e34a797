// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    public final java.util.Map<net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment>, Integer> enchantments = new java.util.HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    /**
     * Empty only for a null item; Minecraft also checks air and counts.
     */
    public boolean isEmpty() { return item == null; }

    @SuppressWarnings("unchecked")
    public <T> T get(net.minecraft.core.component.DataComponentType<T> type) { return isEmpty() ? null : (T) item.properties.components.get(type); }

    @Override
    public String toString() { return isEmpty() ? "0 air" : "1 " + net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item); }
}
