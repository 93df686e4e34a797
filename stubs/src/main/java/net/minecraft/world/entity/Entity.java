// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSources;

public class Entity {
    private final Random random = new Random();
    /**
     * Position never changes here; the game moves entities by their motion each tick.
     */
    private final double x, y, z;
    public double motionX, motionY, motionZ;
    public int remainingFireTicks;

    public Entity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Random getRandom() { return random; }

    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0f)); }

    public DamageSources damageSources() { return new DamageSources(); }
}
