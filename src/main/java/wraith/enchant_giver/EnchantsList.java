/*
 * Keeps a static map from item identifier to enchantment identifier to level. addEnchantment
 * writes to it, and every reader goes through getEnchantments.
 */
package wraith.enchant_giver;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

// The configured enchantments: item id to enchantment id to level, filled at start-up from the config file
public class EnchantsList {
    private static final HashMap<class_2960, HashMap<class_2960, Integer>> ENCHANTS = new HashMap<>();

    public static void addEnchantment(class_2960 item, class_2960 enchantment, int level) {
        // The inner map is created on an item's first enchantment. Adding the same enchantment
        // again replaces its level.
        ENCHANTS.computeIfAbsent(item, id -> new HashMap<>()).put(enchantment, level);
    }

    public static Map<class_2960, Integer> getEnchantments(class_2960 item) {
        // An unknown item gets a new empty map on every call, so writes to it are lost. A known
        // item returns the stored inner map itself.
        return ENCHANTS.getOrDefault(item, new HashMap<>());
    }

    public static boolean itemHasEnchantments(class_2960 item) {
        return !getEnchantments(item).isEmpty();
    }

    public static boolean itemHasEnchantment(class_2960 item, class_2960 enchantment) {
        return getEnchantments(item).containsKey(enchantment);
    }

    public static int getEnchantmentLevel(class_2960 item, class_2960 enchantment) {
        // Gives 0 both for a missing entry and for a configured level 0; itemHasEnchantment tells
        // these apart.
        return getEnchantments(item).getOrDefault(enchantment, 0);
    }
}
