// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final Holder<SoundEvent> SHIELD_BLOCK = BuiltInRegistries.SOUND_EVENT.get(Identifier.parse("item.shield.block")).orElseThrow();
    public static final Holder<SoundEvent> SHIELD_BREAK = BuiltInRegistries.SOUND_EVENT.get(Identifier.parse("item.shield.break")).orElseThrow();
}
