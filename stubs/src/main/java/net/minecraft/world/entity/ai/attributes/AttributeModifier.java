// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(net.minecraft.resources.Identifier id, double amount, Operation operation) {
    /**
     * Only ADD_VALUE exists here, while Minecraft also has two multiplying operations.
     */
    public enum Operation {
        ADD_VALUE
    }
}
