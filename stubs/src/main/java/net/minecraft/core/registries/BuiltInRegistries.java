// Stand-in for Minecraft's BuiltInRegistries, with the vanilla sounds that the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class BuiltInRegistries {
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
    public static final Registry<net.minecraft.world.item.Item> ITEM = new Registry<>();

    static {
        // Unlike the game, only these four vanilla sounds are registered.
        for (String sound : java.util.List.of("item.shield.block", "item.shield.break", "block.amethyst_block.break", "block.anvil.destroy")) {
            Identifier id = Identifier.parse(sound);
            Registry.register(SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
        }
    }
}
