// Stand-in of Minecraft 1.7.10: marks a boss.
package net.minecraft.entity.boss;

public interface IBossDisplayData {}
