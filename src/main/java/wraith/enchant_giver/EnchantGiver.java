/*
 * Loads the mod's settings at start-up. onInitialize reads one JSON object from a path relative to
 * the working directory and may overwrite the static SHOW_ENCHANTS flag. It passes each item,
 * enchantment and level triple to EnchantsList, so later code reads both through static state.
 */
package wraith.enchant_giver;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public class EnchantGiver implements ModInitializer {
    /**
     * Stays true unless the config file has a show_enchants key.
     */
    public static boolean SHOW_ENCHANTS = true;

    // Reads config/enchant_giver.json; a missing file or key leaves the defaults
    @Override
    public void onInitialize() {
        Path config = Path.of("config", "enchant_giver.json");
        if (!Files.exists(config)) return;
        try (Reader reader = Files.newBufferedReader(config)) {
            // Malformed JSON or a top level that is not an object throws a Gson runtime exception,
            // which the catch below does not handle.
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (json.has("show_enchants")) SHOW_ENCHANTS = json.get("show_enchants").getAsBoolean();
            if (!json.has("enchants")) return;
            // The nested loops flatten a config such as {"minecraft:iron_pickaxe":
            // {"minecraft:fortune": 3}} into addEnchantment(iron_pickaxe, fortune, 3). Nothing is
            // cleared first, so a second call adds to or overwrites the earlier entries.
            for (Map.Entry<String, JsonElement> item : json.getAsJsonObject("enchants").entrySet()) {
                for (Map.Entry<String, JsonElement> enchant : item.getValue().getAsJsonObject().entrySet()) {
                    EnchantsList.addEnchantment(new class_2960(item.getKey()), new class_2960(enchant.getKey()), enchant.getValue().getAsInt());
                }
            }
        } catch (IOException e) {
            // onInitialize cannot declare checked exceptions, so read failures are rethrown
            // unchecked.
            throw new UncheckedIOException(e);
        }
    }
}
