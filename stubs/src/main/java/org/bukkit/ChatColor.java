// Stand-in for the Bukkit API, not the real one: only what BetterGamemode calls.
package org.bukkit;

public enum ChatColor {
    RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The colour code that is put in front of a message. */
    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
