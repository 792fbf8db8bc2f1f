package net.minecraft;

/** Stand-in for Minecraft's player abilities: the fly speed. */
public class class_1656 {
    public static final float DEFAULT_FLY_SPEED = 0.05F;
    private float flySpeed = DEFAULT_FLY_SPEED;

    public void method_7248(float flySpeed) {
        this.flySpeed = flySpeed;
    }

    public float flySpeed() {
        return flySpeed;
    }
}
