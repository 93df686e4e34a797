// Stand-in for Minecraft's Registry: registers values and looks them up by id, key and value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, Holder.Reference<T>> byId = new HashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // A repeated id replaces the earlier value here; the game's registry rejects duplicates.
        registry.byId.put(id, new Holder.Reference<>(value));
        registry.ids.put(value, id);
        return value;
    }

    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }

    public Optional<Holder.Reference<T>> get(net.minecraft.resources.ResourceKey<T> key) { return get(key.location()); }

    public Identifier getKey(T value) { return ids.get(value); }
}
