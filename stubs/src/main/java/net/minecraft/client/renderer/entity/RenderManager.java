// Stand-in of Minecraft 1.7.10: finds the Render of an entity.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();

    /** Entity class to its Render; a living entity without one gets the plain Render. */
    public final Map<Class<? extends Entity>, Render> field_78729_o = new HashMap<Class<? extends Entity>, Render>();
    private final Render living = new Render();

    public Render func_78713_a(Entity entity) {
        Render render = field_78729_o.get(entity.getClass());
        return render != null ? render : entity instanceof EntityLivingBase ? living : null;
    }
}
