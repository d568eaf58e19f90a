/*
 * Loads the plug-in through StandInServer from target/classes, sends System.out into a buffer,
 * types console or player lines, and checks the printed lines and the players' game modes. start
 * builds a new server for each test, and that server replaces the players that Bukkit.getPlayer
 * finds. type clears the buffer before each line, so it returns only that line's output. The
 * enable message is read straight from the buffer because the constructor runs onEnable after the
 * output has been redirected.
 */
package FendeLia.lagggpixel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import standin.StandInServer;

/** Runs the plug-in as the server stand-in loads it from plugin.yml, and reads what comes back. */
class BetterGamemodeTest {
    /**
     * Section sign plus colour code, the same text ChatColor.toString puts in front of a message;
     * 'f' is WHITE and 'c' is RED.
     */
    private static final String WHITE = "\u00A7f";
    private static final String RED = "\u00A7c";

    @TempDir
    File workDir;
    /**
     * Kept so restore can put the real stream back; otherwise later tests would print into this
     * test's buffer.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        // Has to come before the server is built so that the enable message lands in out.
        System.setOut(new PrintStream(out, true));
        // Both players start in SURVIVAL, the OnlinePlayer default.
        server = new StandInServer(new File("target/classes"), workDir, "Steve", "Alex");
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    private List<String> type(String line) {
        // Drops earlier output; only this line's output is returned.
        out.reset();
        server.type(line);
        return out.toString().lines().toList();
    }

    private static GameMode modeOf(String name) {
        return Bukkit.getPlayer(name).getGameMode();
    }

    /** Puts both players in a mode other than the one the command sets. */
    private static void startOtherThan(GameMode mode) {
        // For gms (SURVIVAL) the players start in CREATIVE, and for every other command in
        // SURVIVAL, so the first run always changes the mode.
        GameMode other = mode == GameMode.SURVIVAL ? GameMode.CREATIVE : GameMode.SURVIVAL;
        Bukkit.getPlayer("Steve").setGameMode(other);
        Bukkit.getPlayer("Alex").setGameMode(other);
    }

    /** Each mode command with the mode it sets: each is its own class, so each runs every path. */
    static Object[][] modeCommands() {
        // Enum names are printed as they stand, so gmc expects "Your gamemode has been set to
        // CREATIVE."
        return new Object[][] {{"gmc", GameMode.CREATIVE}, {"gms", GameMode.SURVIVAL},
            {"gmsp", GameMode.SPECTATOR}, {"gma", GameMode.ADVENTURE}};
    }

    @Test
    void enablingWritesTheBundledConfigAndKeepsAnExistingOne() throws Exception {
        assertEquals(List.of("The plugin has been enabled."), out.toString().lines().toList());
        Path config = workDir.toPath().resolve("plugins/BetterGamemode/config.yml");
        // The first enable must copy the bundled resource unchanged.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));

        // Overwrites the copied file and enables a second server on the same workDir; the plug-in
        // must leave the existing file as it is.
        Files.writeString(config, "keep: 1\n");
        new StandInServer(new File("target/classes"), workDir, "Steve", "Alex");
        assertEquals("keep: 1\n", Files.readString(config));
    }

    @ParameterizedTest
    @MethodSource("modeCommands")
    void playerSetsOwnMode(String label, GameMode mode) {
        startOtherThan(mode);
        assertEquals(List.of("[Steve] " + WHITE + "Your gamemode has been set to " + mode + "."), type("Steve: " + label));
        assertEquals(mode, modeOf("Steve"));
        // Running the same command again prints a message without a colour prefix and leaves the
        // mode as it is.
        assertEquals(List.of("[Steve] You are already in " + mode + " mode."), type("Steve: " + label));
    }

    @ParameterizedTest
    @MethodSource("modeCommands")
    void playerSetsAnotherPlayersMode(String label, GameMode mode) {
        startOtherThan(mode);
        // The target's line comes first and says "by console" even though Steve typed the command.
        assertEquals(List.of("[Alex] " + WHITE + "Your gamemode has been set to " + mode + " by console.",
                "[Steve] " + WHITE + "Alex's gamemode has been set to " + mode + " successfully."),
                type("Steve: " + label + " Alex"));
        assertEquals(mode, modeOf("Alex"));
        assertEquals(List.of("[Steve] Alex is already in " + mode + " mode."), type("Steve: " + label + " Alex"));
    }

    @ParameterizedTest
    @MethodSource("modeCommands")
    void consoleSetsANamedPlayersMode(String label, GameMode mode) {
        startOtherThan(mode);
        assertEquals(List.of("[Alex] " + WHITE + "Your gamemode has been set to " + mode + " by console.",
                "Alex's gamemode has been set to " + mode + " successfully."), type(label + " Alex"));
        assertEquals(mode, modeOf("Alex"));
        assertEquals(List.of("Alex is already in " + mode + " mode."), type(label + " Alex"));
        // The bare label from the console prints nothing at all.
        assertEquals(List.of(), type(label));
    }

    @ParameterizedTest
    @MethodSource("modeCommands")
    void modeCommandsRejectUnknownNamesAndTwoNames(String label, GameMode mode) {
        startOtherThan(mode);
        assertEquals(List.of("[Steve] " + WHITE + "Cannot get find player Nobody"), type("Steve: " + label + " Nobody"));
        assertEquals(List.of("Cannot get find player Nobody"), type(label + " Nobody"));
        // Two names give a red usage error.
        assertEquals(List.of("[Steve] " + RED + "Invalid usage!"), type("Steve: " + label + " Alex Steve"));
        // None of the rejected commands may change either player's mode.
        assertFalse(mode == modeOf("Alex") || mode == modeOf("Steve"));
    }

    @Test
    void viewGameMode() {
        Bukkit.getPlayer("Steve").setGameMode(GameMode.CREATIVE);
        assertEquals(List.of("Steve is in CREATIVE mode."), type("vgm Steve"));
        // Alex was never changed, so he still shows the SURVIVAL default.
        assertEquals(List.of("[Steve] " + WHITE + "Alex is in SURVIVAL mode."), type("Steve: vgm Alex"));
    }

    @Test
    void viewGameModeRejectsUnknownNamesAndWrongUsage() {
        assertEquals(List.of("Cannot find player Nobody"), type("vgm Nobody"));
        assertEquals(List.of("[Steve] Cannot find player Nobody"), type("Steve: vgm Nobody"));
        assertEquals(List.of("Invalid usage."), type("vgm"));
        assertEquals(List.of("[Steve] " + RED + "Invalid usage."), type("Steve: vgm"));
    }

    @Test
    void stopDisables() {
        out.reset();
        // type returns false once stop has run onDisable.
        assertFalse(server.type("stop"));
        assertEquals(List.of("The plugin has been disabled."), out.toString().lines().toList());
    }
}
