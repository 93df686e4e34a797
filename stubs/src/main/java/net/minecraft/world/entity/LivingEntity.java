// Stand-in for Minecraft's LivingEntity: health, the item in use, and knockback as the game does it on the ground.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public float health = 20.0f;
    public ItemStack useItem = ItemStack.EMPTY;
    public int useItemTicks;

    public LivingEntity(double x, double y, double z) { super(x, y, z); }

    public ItemStack getUseItem() { return useItem; }

    /** The item in use when it blocks attacks and has been in use for its block delay, else null. */
    public ItemStack getItemBlockingWith() {
        net.minecraft.world.item.component.BlocksAttacks blocksAttacks = useItem.get(net.minecraft.core.component.DataComponents.BLOCKS_ATTACKS);
        return blocksAttacks != null && useItemTicks >= blocksAttacks.blockDelaySeconds() * 20.0f ? useItem : null;
    }

    /** Returns the damage blocked: the whole hit while an item blocks. */
    public float applyItemBlocking(net.minecraft.server.level.ServerLevel level, DamageSource source, float damage) {
        return getItemBlockingWith() == null ? 0.0f : damage;
    }

    /** Pushes this entity away from the offset (x, z), which points from it to the source. */
    public void knockback(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        if (strength > 0.0 && length > 1.0E-4) {
            motionX = motionX / 2.0 - x / length * strength;
            motionY = Math.min(0.4, motionY / 2.0 + strength);
            motionZ = motionZ / 2.0 - z / length * strength;
        }
    }

    public boolean hurt(DamageSource source, float amount) {
        health -= amount;
        return true;
    }
}
