// Stand-in for Minecraft's ItemStack (intermediary name class_1799).
package net.minecraft;

public class class_1799 {
    // item
    private class_1792 item;
    // nbt
    private class_2487 field_8040;

    // getItem()
    public class_1792 method_7909() {
        return item;
    }

    // getSubNbt(String key): the compound under key, null when absent
    public class_2487 method_7941(String key) {
        // item is never set here, so getItem gives null. Minecraft gives air for an empty stack.
        return field_8040 != null && field_8040.tags.get(key) instanceof class_2487 sub ? sub : null;
    }
}
