// Stand-in of Minecraft 1.7.10: an NBT tag. Type ids as Minecraft's: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** The type id of a compound's value: a tag, a boxed number or a string. */
    static byte typeOf(Object value) {
        if (value instanceof NBTBase) {
            return ((NBTBase) value).func_74732_a();
        }
        Class<?>[] types = {null, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, null, String.class};
        for (byte id = 1; id < types.length; id++) {
            if (types[id] != null && types[id].isInstance(value)) {
                return id;
            }
        }
        return 0;
    }
}
