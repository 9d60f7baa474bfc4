// Stand-in for Minecraft's NbtCompound (intermediary name class_2487).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 {
    final Map<String, Object> tags = new HashMap<>();

    // contains(String key)
    public boolean method_10545(String key) {
        return tags.containsKey(key);
    }

    // getInt(String key): 0 when absent
    public int method_10550(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    // getString(String key): "" when absent
    public String method_10558(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    // getList(String key, int type): an empty list when absent
    public class_2499 method_10554(String key, int type) {
        // type is ignored here. Minecraft gives an empty list when the stored list holds another
        // type.
        return tags.get(key) instanceof class_2499 value ? value : new class_2499();
    }

    // getKeys()
    public Set<String> method_10541() {
        return tags.keySet();
    }

    // putString(String key, String value)
    public void method_10582(String key, String value) {
        tags.put(key, value);
    }

    // putInt(String key, int value)
    public void method_10569(String key, int value) {
        tags.put(key, value);
    }
}
