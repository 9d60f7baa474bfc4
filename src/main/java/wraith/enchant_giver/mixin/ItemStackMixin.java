/*
 * Replaces the result of ItemStack.getEnchantments, when SHOW_ENCHANTS is set, with a list merged
 * from the stack's stored enchantments, its item's configured enchantments and its "EnchantGiver"
 * tag. The shadowed members give the injected code the stack's NBT, its item and its sub-compound
 * lookup. If nothing is collected, the original method runs unchanged.
 */
package wraith.enchant_giver.mixin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import wraith.enchant_giver.EnchantGiver;
import wraith.enchant_giver.EnchantsList;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    @Shadow private class_2487 field_8040;

    @Shadow public abstract class_1792 method_7909();

    @Shadow @Nullable public abstract class_2487 method_7941(String key);

    @Inject(at = @At("HEAD"), method = "getEnchantments", cancellable = true)
    public void getEnchantments(CallbackInfoReturnable<class_2499> cir) {
        // Returning without setting a value leaves the original getEnchantments result in place.
        if (!EnchantGiver.SHOW_ENCHANTS) return;
        class_2960 itemID = class_2378.field_11142.method_10221(method_7909());
        HashMap<String, Integer> enchants = new HashMap<>();
        class_2487 nbtEnchants = method_7941("EnchantGiver");
        // The stored list is read for items with configured enchantments or a non-empty
        // EnchantGiver tag; otherwise nothing is collected.
        if (EnchantsList.itemHasEnchantments(itemID) || nbtEnchants != null && !nbtEnchants.method_10541().isEmpty()) {
            if (field_8040 != null && field_8040.method_10545("Enchantments")) {
                // 10 is the NBT compound type id
                class_2499 list = field_8040.method_10554("Enchantments", 10);
                // Walking the list backwards means that when an id repeats, the earliest entry is
                // written last and its level is kept.
                for (int i = list.size() - 1; i >= 0; i--) {
                    String ench = list.method_10602(i).method_10558("id");
                    int level = list.method_10602(i).method_10550("lvl");
                    enchants.put(ench, level);
                }
            }
            for (Map.Entry<class_2960, Integer> entry : EnchantsList.getEnchantments(itemID).entrySet()) {
                String ench = entry.getKey().toString();
                int level = entry.getValue();
                // Configured levels only raise a stored level: stored 3 and configured 2 keeps 3,
                // while configured 4 gives 4.
                if (!enchants.containsKey(ench) || level > enchants.get(ench)) {
                    enchants.put(ench, level);
                }
            }
        }

        // Tag levels replace whatever was collected, even when lower, and are applied regardless
        // of the configured-list check above.
        if (nbtEnchants != null) {
            for (String enchant : nbtEnchants.method_10541()) {
                enchants.put(enchant, nbtEnchants.method_10550(enchant));
            }
        }

        // With an empty map, the callback stays uncancelled, so the vanilla stored list is
        // returned.
        if (!enchants.isEmpty()) {
            class_2499 list = new class_2499();
            for (Map.Entry<String,Integer> entry : enchants.entrySet()) {
                class_2487 enchantTag = new class_2487();
                enchantTag.method_10582("id", entry.getKey());
                enchantTag.method_10569("lvl", entry.getValue());
                list.add(enchantTag);
            }
            cir.setReturnValue(list);
            cir.cancel();
        }
    }
}
