/*
 * Checks what the mod's client start printed, as caught once in ModTest.START. Each expected
 * registration line must appear whole, with its line end, no warning may have been printed, and
 * the start must have written its config file.
 */
package com.evlanor.raisoulforge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest extends ModTest
{
    @Test
    void clientStartRegistersEverything()
    {
        for (String line : new String[] {"item raisoulforge:soul_cage \"Soul Cage\"", "item raisoulforge:upgrade_blank \"Blank Upgrade\"",
                "item raisoulforge:upgrade_fortune \"Fortune Upgrade I\"", "item raisoulforge:upgrade_speed \"Speed Upgrade I\"",
                "item raisoulforge:upgrade_boss \"Boss Upgrade\"", "block raisoulforge:soul_transformer \"Soul Transformer\" with its item",
                "tile entity raisoulforge:soul_transformer", "recipes: 14",
                "fluid xpjuice, the mod's own, still icon raisoulforge:xpjuice_still",
                "gui handler com.evlanor.raisoulforge.network.GuiHandler for raisoulforge",
                "event bus: com.evlanor.raisoulforge.handler.DropCaptureHandler",
                "event bus: com.evlanor.raisoulforge.client.handler.FluidIconHandler",
                "renderer com.evlanor.raisoulforge.client.render.RenderSoulTransformer for com.evlanor.raisoulforge.tile.TileSoulTransformer"}) {
            // The appended line end stops a line from matching as the prefix of a longer one; for
            // example, "recipes: 14" would otherwise also match "recipes: 140".
            assertTrue(START.contains(line + "\n"), line);
        }
        assertFalse(START.contains("[warning]"));
        // The relative path resolves against the JVM's working directory.
        assertTrue(new File("config/raisoulforge.cfg").isFile());
    }
}
