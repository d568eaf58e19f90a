// Stand-in for the server that loads the plug-in, not a real server: it loads the plug-in jar as
// plugin.yml describes, enables it and runs typed lines as commands of the console or of a player.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    /** Loads the plug-in from its jar (or classes folder) with its data folder under workDir/plugins. */
    @SuppressWarnings("unchecked")
    public StandInServer(File jar, File workDir, String... playerNames) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        for (String label : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(label, new Command());
        }
        for (String name : playerNames) {
            players.put(name, new OnlinePlayer(name));
        }
        Bukkit.setOnlinePlayers(players);
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(commands, new File(workDir, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    /** Runs one typed line, "label args" from the console or "Name: label args" from a player; false after stop. */
    public boolean type(String line) {
        CommandSender sender = System.out::println;
        int colon = line.indexOf(": ");
        if (colon >= 0) {
            sender = players.get(line.substring(0, colon));
            if (sender == null) {
                System.out.println("No player " + line.substring(0, colon) + " is online.");
                return true;
            }
            line = line.substring(colon + 2);
        }
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        }
        Command command = commands.get(words[0]);
        if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } else if (!words[0].isEmpty()) {
            System.out.println("Unknown command: " + words[0]);
        }
        return true;
    }

    /** Arguments: the plug-in jar, then the online players. Reads lines until stop or end of input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args[0]), new File("."), Arrays.copyOfRange(args, 1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (server.type(line == null ? "stop" : line));
    }

    private static final class OnlinePlayer implements Player {
        private final String name;
        private GameMode gameMode = GameMode.SURVIVAL;

        OnlinePlayer(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public GameMode getGameMode() {
            return gameMode;
        }

        @Override
        public void setGameMode(GameMode mode) {
            gameMode = mode;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }
    }
}
