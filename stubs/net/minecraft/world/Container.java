// Stands in for the game's container.
package net.minecraft.world;

public interface Container {
}
