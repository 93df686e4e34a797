// Stand-in for Fabric API's creative tab events: the game calls a tab's listeners as it fills the tab.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabEvents {
    private static final java.util.Map<ResourceKey<CreativeModeTab>, Event> EVENTS = new java.util.HashMap<>();

    public static Event modifyOutputEvent(ResourceKey<CreativeModeTab> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event()); }

    public interface ModifyOutput {
        /**
         * Listeners get a plain item consumer here, not Fabric API's tab output object.
         */
        void modifyOutput(java.util.function.Consumer<net.minecraft.world.item.Item> entries);
    }

    public static final class Event {
        private final java.util.List<ModifyOutput> listeners = new java.util.ArrayList<>();

        public void register(ModifyOutput listener) { listeners.add(listener); }

        public ModifyOutput invoker() { return entries -> listeners.forEach(listener -> listener.modifyOutput(entries)); }
    }
}
