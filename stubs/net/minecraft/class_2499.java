// Stand-in for Minecraft's NbtList (intermediary name class_2499).
// size() and add(...) come from the list it extends, as in the game.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2487> {
    // getCompound(int index)
    public class_2487 method_10602(int index) {
        // This throws when out of range. Minecraft gives an empty compound.
        return get(index);
    }
}
