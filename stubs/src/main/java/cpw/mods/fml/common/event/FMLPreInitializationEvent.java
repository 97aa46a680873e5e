// Stand-in of FML (Forge 1.7.10): the preInit event, with the mod's log and config file.
package cpw.mods.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
    private final String modId;

    public FMLPreInitializationEvent(String modId) {
        this.modId = modId;
    }

    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }

    /** config/&lt;modid&gt;.cfg under the working directory. */
    public File getSuggestedConfigurationFile() {
        return new File(new File(System.getProperty("user.dir"), "config"), modId + ".cfg");
    }
}
