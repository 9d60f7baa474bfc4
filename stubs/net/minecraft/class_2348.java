// Stand-in for Minecraft's DefaultedRegistry (intermediary name class_2348).
package net.minecraft;

/**
 * getId gives null when absent here. Minecraft's DefaultedRegistry gives its default id instead.
 */
public class class_2348<T> extends class_2378<T> {
}
