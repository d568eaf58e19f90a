/*
 * Bukkit plugin entry point: on enable it binds each of the five gamemode commands to a fresh
 * executor instance, then makes sure the plugin's config file exists with its defaults written
 * out.
 */
package FendeLia.lagggpixel;

import FendeLia.lagggpixel.Commands.Adventure;
import FendeLia.lagggpixel.Commands.Creative;
import FendeLia.lagggpixel.Commands.Spectator;
import FendeLia.lagggpixel.Commands.Survival;
import FendeLia.lagggpixel.Commands.ViewGM;

import java.util.Objects;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class BetterGamemode extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
        System.out.println("The plugin has been enabled.");
        setUpCommands();
        setUpConfig();
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        System.out.println("The plugin has been disabled.");
    }

    public void setUpConfig() {
        final FileConfiguration config = getConfig();
        // Writes the bundled config.yml only when no file exists yet; copyDefaults followed by
        // saveConfig then adds any default keys the existing file lacks.
        saveDefaultConfig();
        config.options().copyDefaults(true);
        saveConfig();
    }

    public void setUpCommands() {
        // getCommand returns null for a name absent from plugin.yml, so requireNonNull makes
        // enabling fail immediately.
        Objects.requireNonNull(getCommand("gmc")).setExecutor(new Creative());
        Objects.requireNonNull(getCommand("gms")).setExecutor(new Survival());
        Objects.requireNonNull(getCommand("gmsp")).setExecutor(new Spectator());
        Objects.requireNonNull(getCommand("gma")).setExecutor(new Adventure());
        Objects.requireNonNull(getCommand("vgm")).setExecutor(new ViewGM());
    }
}
