// Stand-in for Minecraft's EnchantmentHelper (intermediary name class_1890).
package net.minecraft;

public class class_1890 {
    // EnchantmentHelper.Consumer
    public interface class_1891 {
        void accept(class_1887 enchantment, int level);
    }
}
