// Stand-in for the Bukkit API, not the real one: only what BetterGamemode calls.
package org.bukkit;

import java.util.Map;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Map<String, ? extends Player> onlinePlayers = Map.of();

    /** The online player of that name, or null when there is none. */
    public static Player getPlayer(String name) {
        return onlinePlayers.get(name);
    }

    /** Called by the server stand-in: the players that getPlayer finds. */
    public static void setOnlinePlayers(Map<String, ? extends Player> players) {
        onlinePlayers = players;
    }
}
