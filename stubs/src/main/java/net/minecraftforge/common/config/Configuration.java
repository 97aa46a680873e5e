// Stand-in of Forge 1.7.10: a config file in Forge's text format, read and written.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Categories are "name {" ... "}"; an entry is "T:key=value" or a list "T:key <", one value a
 * line, closed by ">"; "#" starts a comment line. A key the file lacks, or a value that does not
 * parse as its type, gets the default, which is kept for saving.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file; a missing file is no error. */
    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            String category = null;
            String listKey = null;
            List<String> listValues = new ArrayList<String>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (listKey != null) {
                    if (line.equals(">")) {
                        put(category, listKey, new Property(listKey.charAt(0), true, listValues.toArray(new String[0])));
                        listKey = null;
                        listValues.clear();
                    } else if (!line.isEmpty()) {
                        listValues.add(line);
                    }
                } else if (line.endsWith("{")) {
                    // The name is taken as written, with no nesting: a category opened inside
                    // another becomes a separate flat one, and the first closing brace ends any
                    // category, so the rest of an outer block is skipped; Forge 1.7.10 nests
                    // categories.
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
                    int equals = line.indexOf('=');
                    if (line.endsWith("<")) {
                        listKey = line.substring(0, line.length() - 1).trim();
                    } else if (equals > 0) {
                        // Quotes around a key stay part of the key here, while Forge strips the
                        // quotes it writes around keys with special characters.
                        put(category, line.substring(0, equals).trim(),
                                new Property(line.charAt(0), false, new String[] {line.substring(equals + 1).trim()}));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read " + file, e);
        }
    }

    /** typedKey is "T:key" as the file has it. */
    private void put(String category, String typedKey, Property property) {
        if (!categories.containsKey(category)) {
            categories.put(category, new TreeMap<String, Property>());
        }
        categories.get(category).put(typedKey.substring(2), property);
    }

    private static boolean parses(String value, char type) {
        try {
            if (type == 'I') {
                Integer.parseInt(value);
            } else if (type == 'D') {
                Double.parseDouble(value);
            }
            return type != 'B' || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Property get(String category, String key, char type, boolean list, String[] defaults, String comment) {
        Map<String, Property> properties = categories.get(category);
        Property property = properties == null ? null : properties.get(key);
        boolean valid = property != null && property.list == list && (list || property.values.length == 1);
        for (int i = 0; valid && i < property.values.length; i++) {
            valid = parses(property.values[i], type);
        }
        if (!valid) {
            property = new Property(type, list, defaults);
            put(category, type + ":" + key, property);
            changed = true;
        }
        property.type = type;
        property.comment = comment;
        return property;
    }

    private static String range(Object min, Object max) {
        return " [range: " + min + " ~ " + max + "]";
    }

    public Property get(String category, String key, int[] defaults, String comment) {
        String[] values = new String[defaults.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(defaults[i]);
        }
        return get(category, key, 'I', true, values, comment);
    }

    public Property get(String category, String key, double defaultValue, String comment, double min, double max) {
        return get(category, key, 'D', false, new String[] {String.valueOf(defaultValue)}, comment + range(min, max));
    }

    /** The file's value, clamped into [min, max]. */
    public int getInt(String name, String category, int defaultValue, int min, int max, String comment) {
        Property property = get(category, name, 'I', false, new String[] {String.valueOf(defaultValue)}, comment + range(min, max));
        return Math.max(min, Math.min(max, Integer.parseInt(property.values[0])));
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(category, name, 'B', false, new String[] {String.valueOf(defaultValue)}, comment).values[0]);
    }

    public String[] getStringList(String name, String category, String[] defaults, String comment) {
        return get(category, name, 'S', true, defaults.clone(), comment).values.clone();
    }

    /** True once a key was added or a value replaced. */
    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            out.append(category.getKey()).append(" {\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                Property property = entry.getValue();
                if (property.comment != null) {
                    out.append("    # ").append(property.comment).append('\n');
                }
                out.append("    ").append(property.type).append(':').append(entry.getKey());
                if (property.list) {
                    out.append(" <\n");
                    for (String value : property.values) {
                        out.append("        ").append(value).append('\n');
                    }
                    out.append("     >\n\n");
                } else {
                    out.append('=').append(property.values[0]).append("\n\n");
                }
            }
            out.append("}\n\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }
}
