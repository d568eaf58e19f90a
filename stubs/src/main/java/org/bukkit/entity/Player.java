// Stand-in for the Bukkit API, not the real one: only what BetterGamemode calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    GameMode getGameMode();

    void setGameMode(GameMode mode);
}
