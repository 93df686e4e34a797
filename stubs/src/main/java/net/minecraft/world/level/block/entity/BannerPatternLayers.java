// Stand-in for Minecraft's BannerPatternLayers.
package net.minecraft.world.level.block.entity;

public enum BannerPatternLayers {
    EMPTY
}
