// Stand-in of Minecraft 1.7.10: a double in an NBT list (an entity's "Pos").
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase {
    final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTBase func_74737_b() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagDouble && ((NBTTagDouble) o).data == data;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(data);
    }
}
