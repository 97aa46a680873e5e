package com.evlanor.raisoulforge.item;

public enum UpgradeType
{
    FORTUNE("fortune", 5),
    SPEED("speed", 5),
    /**
     * maxTier 1 means a single item with no subtypes and no tier suffix.
     */
    BOSS("boss", 1);

    public final String id;
    /** Top tier value, inclusive; tiers are stored as a zero-indexed meta on the item (0..maxTier-1). */
    public final int maxTier;

    UpgradeType(String id, int maxTier)
    {
        this.id = id;
        this.maxTier = maxTier;
    }
}
