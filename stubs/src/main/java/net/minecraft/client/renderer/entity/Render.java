// Stand-in of Minecraft 1.7.10: draws an entity; here it prints which one.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;

public class Render {
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        System.out.println("[render] " + EntityList.func_75621_b(entity));
    }
}
