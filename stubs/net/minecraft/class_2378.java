// Stand-in for Minecraft's Registry (intermediary name class_2378).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    // ITEM
    public static final class_2348<class_1792> field_11142 = new class_2348<>();
    // ENCHANTMENT
    public static final class_2378<class_1887> field_11160 = new class_2378<>();

    final Map<T, class_2960> ids = new HashMap<>();

    // getId(T value): null when the value is not registered
    public class_2960 method_10221(T value) {
        // ids is never filled here, so this always gives null.
        return ids.get(value);
    }
}
