/*
 * Performs the gamemode change and sends the confirmation messages: one method serves a player
 * issuer, the other the console. Both read the target's current mode first. Asking for the mode
 * the target already has therefore only sends a notice and does not call setGameMode. The class
 * has no fields; callers use only its static methods.
 */
package FendeLia.lagggpixel.util;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ChangeGamemode implements Listener {

    public static void ChangeGamemodePlayer(Player player, GameMode newGM, Player sender) {
        GameMode currentGM = player.getGameMode();
        // Equality of issuer and target chooses the wording. Targeting someone else messages both
        // players, while targeting oneself sends one message to the issuer.
        if (!sender.equals(player)) {
            if(currentGM == newGM) {
                sender.sendMessage(player.getName() + " is already in " + newGM.toString() + " mode.");
            }
            else{
                player.setGameMode(newGM);
                player.sendMessage(ChatColor.WHITE + "Your gamemode has been set to " + newGM.toString() + " by console.");
                sender.sendMessage(ChatColor.WHITE + player.getName() + "'s gamemode has been set to " + newGM + " successfully.");
            }
        } else {
            if (currentGM == newGM) {
                sender.sendMessage("You are already in " + newGM.toString() + " mode.");
            } else {
                player.setGameMode(newGM);
                player.sendMessage(ChatColor.WHITE + "Your gamemode has been set to " + newGM.toString() + ".");
            }
        }
    }

    public static void ChangeGamemodeConsole(Player player, GameMode newGM){
        GameMode currentGM = player.getGameMode();
        // GameMode is an enum, so identity comparison is enough to detect an unchanged mode.
        if(currentGM == newGM){
            System.out.println(player.getName() + " is already in " + newGM.toString() + " mode.");
        }else{
            player.setGameMode(newGM);
            player.sendMessage(ChatColor.WHITE + "Your gamemode has been set to " + newGM.toString() + " by console.");
            System.out.println(player.getName() + "'s gamemode has been set to " + newGM + " successfully.");
        }
    }
}
