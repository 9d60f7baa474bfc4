// Stand-in for Minecraft's Item (intermediary name class_1792).
package net.minecraft;

public class class_1792 {
}
