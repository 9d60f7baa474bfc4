// Stand-in for Minecraft's Enchantment (intermediary name class_1887).
package net.minecraft;

public class class_1887 {
}
