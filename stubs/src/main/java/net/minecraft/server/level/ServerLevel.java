// Stand-in for Minecraft's ServerLevel: serves the sound and enchantment registries and reports each sound played.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class ServerLevel {
    private final Registry<Enchantment> enchantments = new Registry<>();
    public final List<PlayedSound> playedSounds = new java.util.ArrayList<>();

    public record PlayedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {}

    public ServerLevel() {
        for (ResourceKey<Enchantment> key : List.of(Enchantments.KNOCKBACK, Enchantments.FIRE_ASPECT, Enchantments.THORNS)) {
            Registry.register(enchantments, key.location(), new Enchantment());
        }
    }

    public ServerLevel registryAccess() { return this; }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
        // Other registry keys throw NullPointerException here; the game's lookupOrThrow throws
        // IllegalStateException.
        return (Registry<T>) java.util.Objects.requireNonNull(java.util.Map.of(Registries.SOUND_EVENT, net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT, Registries.ENCHANTMENT, enchantments).get(key), "Missing registry");
    }

    public void playSound(net.minecraft.world.entity.Entity player, double x, double y, double z, net.minecraft.core.Holder<SoundEvent> sound, net.minecraft.sounds.SoundSource source, float volume, float pitch) {
        // Only records the call; the game sends the sound to nearby players.
        playedSounds.add(new PlayedSound(sound.value(), x, y, z, volume, pitch));
    }
}
