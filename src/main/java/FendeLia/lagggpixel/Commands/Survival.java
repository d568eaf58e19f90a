/*
 * Handles the survival gamemode command. It chooses between the issuing player and a named online
 * player, then hands the change to ChangeGamemode. Player issuers go through the player variant,
 * and console issuers through the console variant.
 */
package FendeLia.lagggpixel.Commands;

import FendeLia.lagggpixel.util.ChangeGamemode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Survival implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender CMDsender, Command command, String label, String[] args) {
        if (CMDsender instanceof Player) {
            Player sender = (Player) CMDsender;
            if (args.length == 1) {
                try {
                    // A name with no online match gives null, and the helper's first call on it
                    // throws into the catch below.
                    Player player = Bukkit.getPlayer(args[0]);
                    ChangeGamemode.ChangeGamemodePlayer(player,GameMode.SURVIVAL,sender);
                } catch (Exception x) {
                    sender.sendMessage(ChatColor.WHITE + "Cannot get find player " + args[0]);
                }
            } else if (args.length == 0) {
                // With no argument, the sender is both the target and the issuer, which selects
                // the self-change wording in the helper.
                ChangeGamemode.ChangeGamemodePlayer(sender,GameMode.SURVIVAL,sender);
            } else sender.sendMessage(ChatColor.RED + "Invalid usage!");
        } else {
            // The console gets nothing back unless exactly one name is given.
            if (args.length == 1) {
                try {
                    Player player = Bukkit.getPlayer(args[0]);
                    ChangeGamemode.ChangeGamemodeConsole(player,GameMode.SURVIVAL);
                } catch (Exception x) {
                    System.out.println("Cannot get find player " + args[0]);
                }
            }
        }
        return true;
    }
}
