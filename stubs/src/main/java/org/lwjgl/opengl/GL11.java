// Stand-in of LWJGL's GL11 for Minecraft 1.7.10: there is no GL context here, so every call does nothing.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_CULL_FACE = 2884;

    private GL11() {}

    public static void glPushMatrix() {}

    public static void glPopMatrix() {}

    public static void glTranslated(double x, double y, double z) {}

    public static void glScalef(float x, float y, float z) {}

    public static void glRotatef(float angle, float x, float y, float z) {}

    public static void glEnable(int cap) {}

    public static void glDisable(int cap) {}

    public static void glColor4f(float r, float g, float b, float a) {}
}
