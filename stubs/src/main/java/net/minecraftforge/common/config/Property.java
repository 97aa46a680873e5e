// Stand-in of Forge 1.7.10: one value or list of a Configuration, kept as text.
package net.minecraftforge.common.config;

public class Property {
    /** I, D, B or S. */
    char type;
    final boolean list;
    final String[] values;
    String comment;

    Property(char type, boolean list, String[] values) {
        this.type = type;
        this.list = list;
        this.values = values;
    }

    public int[] getIntList() {
        int[] ints = new int[values.length];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = Integer.parseInt(values[i]);
        }
        return ints;
    }

    public double getDouble() {
        return Double.parseDouble(values[0]);
    }
}
