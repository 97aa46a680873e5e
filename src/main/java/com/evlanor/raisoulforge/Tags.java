/*
 * Holds the version string that the mod reports to Forge.
 */
package com.evlanor.raisoulforge;

/** Mod version constant. */
public class Tags
{
    public static final String VERSION = "1.0.0";

    private Tags()
    {
    }
}
