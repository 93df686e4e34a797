// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource thorns(net.minecraft.world.entity.Entity entity) {
        return new DamageSource("thorns", entity);
    }
}
