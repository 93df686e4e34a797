// Stand-in for Minecraft's BlocksAttacks.
package net.minecraft.world.item.component;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

/**
 * The untyped Optional<?> fields stand where Minecraft holds typed damage-type tags.
 */
public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale, java.util.List<DamageReduction> damageReductions, ItemDamageFunction itemDamage,
        Optional<?> bypassedBy, Optional<Holder<SoundEvent>> blockSound, Optional<Holder<SoundEvent>> disableSound) {
    public record DamageReduction(float horizontalBlockingAngle, Optional<?> type, float base, float factor) {}

    public record ItemDamageFunction(float threshold, float base, float factor) {
        public static final ItemDamageFunction DEFAULT = new ItemDamageFunction(1.0f, 0.0f, 1.0f);
    }
}
