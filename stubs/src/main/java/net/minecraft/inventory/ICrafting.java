// Stand-in of Minecraft 1.7.10: a listener of a container, told its progress bar values.
package net.minecraft.inventory;

public interface ICrafting {
    void func_71112_a(Container container, int id, int value);
}
