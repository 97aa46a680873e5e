package com.evlanor.raisoulforge.handler;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

/**
 * Intercepts a {@link LivingDropsEvent} if and only if the dying entity is
 * the current capture target set by {@link #begin}. The drops are copied into
 * the sink and the event is cancelled; all other drops flow through untouched.
 *
 * The capture state is held in plain static fields.
 */
public class DropCaptureHandler
{
    /**
     * There is one static capture slot, so only one capture can be active at a time. Every begin
     * must be paired with end. Otherwise the stale target keeps diverting its drops into the old
     * sink.
     */
    private static EntityLivingBase captureTarget = null;
    private static List<ItemStack> captureSink = null;

    public static void begin(EntityLivingBase target, List<ItemStack> sink)
    {
        captureTarget = target;
        captureSink = sink;
    }

    public static void end()
    {
        captureTarget = null;
        captureSink = null;
    }

    /**
     * HIGHEST priority copies and cancels the drops before lower-priority handlers see them.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingDrops(LivingDropsEvent event)
    {
        // This compares entity identity, not equality.
        if (captureTarget == null || event.entityLiving != captureTarget) return;

        for (EntityItem item : event.drops) {
            if (item == null) continue;
            ItemStack s = item.func_92059_d();
            // Empty or itemless stacks are skipped. Copies are stored so the sink does not share
            // stacks with the dropped entities.
            if (s != null && s.field_77994_a > 0 && s.func_77973_b() != null) {
                captureSink.add(s.func_77946_l());
            }
        }
        // Clearing and cancelling together keeps anything from spawning in the world.
        event.drops.clear();
        event.setCanceled(true);
    }
}
