// Stand-in of Minecraft 1.7.10: named NBT values; a missing key reads as 0, "", or an empty tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new HashMap<String, Object>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public boolean func_150297_b(String key, int type) {
        // Minecraft also accepts 99 as any numeric type; this stub compares the id exactly, so 99
        // matches nothing.
        return map.containsKey(key) && typeOf(map.get(key)) == type;
    }

    public void func_82580_o(String key) {
        map.remove(key);
    }

    public void func_74782_a(String key, NBTBase tag) {
        map.put(key, tag);
    }

    public void func_74778_a(String key, String value) {
        map.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        map.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74774_a(String key, byte value) {
        map.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        map.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        map.put(key, value);
    }

    public void func_74772_a(String key, long value) {
        map.put(key, value);
    }

    public void func_74776_a(String key, float value) {
        map.put(key, value);
    }

    private Number number(String key) {
        Object value = map.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public String func_74779_i(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = map.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /** The list under the key when its elements are of the given type (or it is empty), else an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = map.get(key);
        if (value instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) value;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object value = e.getValue();
            copy.map.put(e.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
