// Stand-in for the game's start: loads the mods, fills the Combat tab, and has a zombie hit a player blocking with args[0].
package net.minecraft.client.main;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Main {
    /**
     * Unlike the game's main, this starts no client: it prints the Combat tab and, with arguments,
     * simulates one blocked zombie hit.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        net.fabricmc.loader.impl.Launcher.initMods();
        java.util.List<Item> combat = new java.util.ArrayList<>();
        net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents.modifyOutputEvent(net.minecraft.world.item.CreativeModeTabs.COMBAT).invoker().modifyOutput(combat::add);
        for (Item item : combat) {
            ItemStack stack = new ItemStack(item);
            System.out.println("Combat tab: " + BuiltInRegistries.ITEM.getKey(item) + ", durability " + stack.get(DataComponents.MAX_DAMAGE) + ", " + stack.get(DataComponents.BLOCKS_ATTACKS));
        }
        if (args.length > 0) {
            ServerLevel level = new ServerLevel();
            LivingEntity player = new LivingEntity(0.0, 64.0, 0.0);
            LivingEntity zombie = new LivingEntity(1.0, 64.0, 0.0);
            player.useItem = new ItemStack(BuiltInRegistries.ITEM.get(Identifier.parse("shields:" + args[0])).orElseThrow().value());
            player.useItemTicks = 20;
            for (int i = 1; i < args.length; i++) {
                String[] enchantment = args[i].split("=");
                // Each later argument is id=level; only the three enchantments ServerLevel
                // registers resolve, others throw NoSuchElementException.
                player.useItem.enchantments.put(level.lookupOrThrow(Registries.ENCHANTMENT).get(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(enchantment[0]))).orElseThrow(), Integer.valueOf(enchantment[1]));
            }
            player.applyItemBlocking(level, new net.minecraft.world.damagesource.DamageSource("mob_attack", zombie), 5.0f);
            System.out.println("A zombie hits a player blocking with " + String.join(" ", args) + "; played " + level.playedSounds);
            System.out.printf("Zombie: motion (%.2f, %.2f, %.2f), fire %d ticks, health %.1f%n", zombie.motionX, zombie.motionY, zombie.motionZ, zombie.remainingFireTicks, zombie.health);
        }
    }
}
