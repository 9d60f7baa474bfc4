// Stand-in for Minecraft's Identifier (intermediary name class_2960).
package net.minecraft;

public class class_2960 {
    private final String id;

    // Identifier(String id)
    public class_2960(String id) {
        // Keeps the string unparsed and unchecked, unlike Minecraft, which adds the minecraft
        // namespace when none is given and throws on invalid characters.
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
