package net.minecraft;

/**
 * Stand-in for Minecraft's item placement context. A replaceable clicked block, such as grass, is
 * itself replaced; otherwise the block goes beside the clicked side.
 */
public class class_1750 extends class_1838 {
    protected boolean field_7904;

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.field_7904 = world.method_8320(hit.pos()).replaceable();
    }

    @Override
    public class_2338 method_8037() {
        return field_7904 ? super.method_8037() : super.method_8037().offset(method_8038());
    }

    public boolean canPlace() {
        return method_8045().method_8320(method_8037()).replaceable();
    }
}
