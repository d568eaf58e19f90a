/*
 * Reports the current gamemode of one named online player without changing it. The reply goes to
 * the issuing player's chat, or to standard output when the console runs it.
 */
package FendeLia.lagggpixel.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ViewGM implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender CMDsender, Command command, String label, String[] args) {
        if (CMDsender instanceof Player) {
            Player sender = (Player) CMDsender;
            if (args.length == 1) {
                try{
                    // A name with no online match gives null, so the next line throws and the
                    // catch sends the not-found reply.
                    Player player = Bukkit.getPlayer(args[0]);
                    // toString on the GameMode enum gives the constant name, for example CREATIVE,
                    // so a reply reads like "Alex is in CREATIVE mode."
                    String gamemode = player.getGameMode().toString();
                    sender.sendMessage(ChatColor.WHITE + player.getName() + " is in " + gamemode + " mode.");
                } catch (Exception x){
                    sender.sendMessage("Cannot find player " + args[0]);
                }
            }else{
                sender.sendMessage(ChatColor.RED + "Invalid usage.");
            }
        }else {
            if(args.length == 1){
                try{
                    Player player = Bukkit.getPlayer(args[0]);
                    String gamemode = player.getGameMode().toString();
                    System.out.println(player.getName() + " is in " + gamemode + " mode.");
                } catch (Exception x){
                    System.out.println("Cannot find player " + args[0]);
                }
            }else{
                System.out.println("Invalid usage.");
            }
        }
        // Invalid input is already answered above, so true is returned to suppress Bukkit's usage
        // text.
        return true;
    }
}
