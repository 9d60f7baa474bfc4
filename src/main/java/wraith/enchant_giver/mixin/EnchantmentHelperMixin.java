/*
 * Makes the game's enchantment lookups also see levels from a per-item configured list
 * (EnchantsList, keyed by the item's registry id) and from the stack's "EnchantGiver" compound
 * tag, keyed by enchantment id string. getLevel answers single-level queries before the normal
 * lookup runs. forEachEnchantment swaps the list that the iteration walks for a merged one. In
 * both, the tag takes precedence over the configured list.
 */
package wraith.enchant_giver.mixin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import wraith.enchant_giver.EnchantsList;

@Mixin(class_1890.class)
public class EnchantmentHelperMixin {
    /**
     * Sets a level and cancels only when the tag or the configured list has this enchantment;
     * otherwise nothing is set and the normal stored-level lookup runs. The tag is checked first,
     * so a tag level of 3 wins over a configured level of 5.
     */
    @Inject(at = @At("HEAD"), method = "getLevel", cancellable = true)
    private static void getLevel(class_1887 enchantment, class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        class_2487 nbtEnchants = stack.method_7941("EnchantGiver");
        class_2960 enchant = class_2378.field_11160.method_10221(enchantment);
        if (nbtEnchants != null && enchant != null && nbtEnchants.method_10545(enchant.toString())) {
            cir.setReturnValue(nbtEnchants.method_10550(enchant.toString()));
        } else if (EnchantsList.itemHasEnchantment(class_2378.field_11142.method_10221(stack.method_7909()), enchant)) {
            cir.setReturnValue(EnchantsList.getEnchantmentLevel(class_2378.field_11142.method_10221(stack.method_7909()), class_2378.field_11160.method_10221(enchantment)));
        }
    }

    // Replaces the stack's enchantment list with one merged from the stack, the configured list and the EnchantGiver tag
    @ModifyVariable(at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/item/ItemStack;getEnchantments()Lnet/minecraft/nbt/NbtList;"), method = "forEachEnchantment(Lnet/minecraft/enchantment/EnchantmentHelper$Consumer;Lnet/minecraft/item/ItemStack;)V")
    private static class_2499 forEachEnchantment(class_2499 listTag, class_1890.class_1891 consumer, class_1799 stack) {
        class_2499 newListTag = new class_2499();
        HashMap<String, Integer> enchantMap = new HashMap<>();
        // Stored entries are keyed by id string, so a repeated id keeps the level of its last
        // entry.
        for (int i = 0; i < listTag.size(); i++) {
            String ench = listTag.method_10602(i).method_10558("id");
            int level = listTag.method_10602(i).method_10550("lvl");
            enchantMap.put(ench, level);
        }
        // Configured levels overwrite stored ones even when lower: stored level 5 and configured
        // level 2 gives 2.
        for (Map.Entry<class_2960, Integer> enchantEntry : EnchantsList.getEnchantments(class_2378.field_11142.method_10221(stack.method_7909())).entrySet()) {
            String ench = enchantEntry.getKey().toString();
            int level = enchantEntry.getValue();
            enchantMap.put(ench, level);
        }
        class_2487 nbtEnchants = stack.method_7941("EnchantGiver");
        if (nbtEnchants != null) {
            // Tag levels are written last and overwrite both earlier sources.
            for (String enchant : nbtEnchants.method_10541()) {
                enchantMap.put(enchant, nbtEnchants.method_10550(enchant));
            }
        }
        // The list is rebuilt from a HashMap, so entry order follows the map and not the stack's
        // stored order.
        for (Map.Entry<String, Integer> enchantEntry : enchantMap.entrySet()) {
            class_2487 tag = new class_2487();
            String ench = enchantEntry.getKey();
            int level = enchantEntry.getValue();
            tag.method_10582("id", ench);
            tag.method_10569("lvl", level);
            newListTag.add(tag);
        }

        return newListTag;
    }
}
