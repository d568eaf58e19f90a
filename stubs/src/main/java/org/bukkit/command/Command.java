// Stand-in for the Bukkit API, not the real one: only what BetterGamemode calls.
package org.bukkit.command;

/** A command that plugin.yml declares, run by the executor bound to it. */
public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
