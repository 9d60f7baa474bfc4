// Stand-in for Fabric Loader's start-up: creates each "main" entrypoint in fabric.mod.json and calls
// onInitialize(), then prints what the mod read from its config file.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;
import wraith.enchant_giver.EnchantGiver;
import wraith.enchant_giver.EnchantsList;

public class Main {
    public static void main(String[] args) throws Exception {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        System.out.println("show_enchants: " + EnchantGiver.SHOW_ENCHANTS);
        for (String item : args) {
            System.out.println(item + ": " + EnchantsList.getEnchantments(new class_2960(item)));
        }
    }
}
