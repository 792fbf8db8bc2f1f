package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's window: a real, visible GLFW window with no graphics API. */
public class class_1041 {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private final long handle;

    public class_1041() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start; is DISPLAY set to a running X server?");
        }
        GLFW.glfwDefaultWindowHints();
        // No OpenGL context is created, unlike Minecraft's window, which renders through one.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft (stand-in host)", 0L, 0L);
        if (handle == 0L) {
            throw new IllegalStateException("GLFW could not open a window");
        }
        GLFW.glfwPollEvents();
    }

    public long method_4490() {
        return handle;
    }
}
