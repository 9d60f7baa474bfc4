/*
 * Runs start-up twice against a config file in the working directory. The first run has no file
 * and checks the defaults. The second run writes a file, then checks the flag and each
 * EnchantsList reader on a configured and an unconfigured item. The steps share static state, so
 * their order matters.
 */
package wraith.enchant_giver;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class EnchantGiverTest {
    @Test
    void startUpReadsTheConfigFile() throws Exception {
        // Surefire runs in target/
        Path config = Path.of("config", "enchant_giver.json");
        class_2960 pickaxe = new class_2960("minecraft:iron_pickaxe");
        class_2960 fortune = new class_2960("minecraft:fortune");
        class_2960 efficiency = new class_2960("minecraft:efficiency");
        class_2960 stick = new class_2960("minecraft:stick");
        class_2960 sharpness = new class_2960("minecraft:sharpness");

        // With no file, onInitialize returns at once, so the flag stays true and the pickaxe has
        // no entries. This holds only while nothing earlier in this JVM changed that static state.
        Files.deleteIfExists(config);
        new EnchantGiver().onInitialize();
        assertTrue(EnchantGiver.SHOW_ENCHANTS);
        assertEquals(Map.of(), EnchantsList.getEnchantments(pickaxe));

        // Files.writeString does not create missing parent folders.
        Files.createDirectories(config.getParent());
        Files.writeString(config, "{\"show_enchants\": false, \"enchants\": {\"minecraft:iron_pickaxe\": "
                + "{\"minecraft:fortune\": 3, \"minecraft:efficiency\": 2}}}");
        new EnchantGiver().onInitialize();
        assertFalse(EnchantGiver.SHOW_ENCHANTS);
        // Map.equals compares entries, so the stored HashMap can equal this immutable map.
        assertEquals(Map.of(fortune, 3, efficiency, 2), EnchantsList.getEnchantments(pickaxe));
        assertTrue(EnchantsList.itemHasEnchantments(pickaxe));
        assertTrue(EnchantsList.itemHasEnchantment(pickaxe, fortune));
        assertFalse(EnchantsList.itemHasEnchantment(pickaxe, sharpness));
        assertEquals(3, EnchantsList.getEnchantmentLevel(pickaxe, fortune));
        // Sharpness is not configured, so getOrDefault falls back to 0.
        assertEquals(0, EnchantsList.getEnchantmentLevel(pickaxe, sharpness));
        // The stick is not in the config, so each reader takes its empty-map fallback.
        assertEquals(Map.of(), EnchantsList.getEnchantments(stick));
        assertFalse(EnchantsList.itemHasEnchantments(stick));
        assertFalse(EnchantsList.itemHasEnchantment(stick, fortune));
        assertEquals(0, EnchantsList.getEnchantmentLevel(stick, fortune));
    }
}
