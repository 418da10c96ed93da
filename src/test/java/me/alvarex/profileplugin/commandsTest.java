/*
 * Drives the plug-in through the stub server: each test loads it from a fresh temporary data
 * folder, types commands as a sender and compares what is printed to standard output. Before each
 * test, System.out goes into a buffer and the online list is reset to Alex and Steve, so chat
 * lines and opened inventories become text to compare. The tests cover config copying and executor
 * wiring, the profile view and its refusals, the skull toggle and the operator-only settings menu.
 */
package me.alvarex.profileplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class commandsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Collects every line the stub senders print; it only empties on out.reset(), so output builds
     * up across run calls within one test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Player alex = new Player("Alex");
    /**
     * Resolved against the working directory, so tests must run from the project root; they
     * compare against this file or derive edited copies from it.
     */
    private final Path defaultConfig = Paths.get("src/main/resources/config.yml");

    @Before
    public void join() throws Exception {
        // Auto-flushing UTF-8 stream, so the section signs in colour codes survive the trip
        // through the byte buffer.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // The stub's online list is static, so without clearing it players from earlier tests
        // would pile up.
        Bukkit.getOnlinePlayers().clear();
        Bukkit.getOnlinePlayers().add(alex);
        Bukkit.getOnlinePlayers().add(new Player("Steve"));
    }

    /**
     * Dispatches the lines in order and returns all output since the last reset, not only what
     * these lines produced.
     */
    private String run(CommandSender sender, String... lines) throws Exception {
        for (String line : lines) Bukkit.dispatchCommand(sender, line);
        return out.toString("UTF-8");
    }

    @Test
    public void startSavesDefaultConfigAndSetsExecutors() throws Exception {
        // The folder starts empty, so onEnable's saveDefaultConfig must copy the bundled file byte
        // for byte.
        JavaPlugin plugin = Bukkit.load(folder.getRoot());
        assertArrayEquals(Files.readAllBytes(defaultConfig), Files.readAllBytes(new File(folder.getRoot(), "config.yml").toPath()));
        assertTrue(plugin.getCommand("profile").executor instanceof commands);
        assertTrue(plugin.getCommand("profile-settings").executor instanceof commands);
    }

    @Test
    public void profileShowsTargetsView() throws Exception {
        Bukkit.load(folder.getRoot());
        // Typing steve still finds Steve because lookup ignores case; only the skull owner keeps
        // the lowercase text as typed.
        assertEquals("[Alex] §aShowing the profile of Steve.\n"
                + "[Alex] opens \"§7§8Steve's profile\" [4=SKULL_ITEM:3 \"§6Steve\" [§7Head of Steve] owner=steve, "
                + "11=DIAMOND_SWORD:0 \"§bStats of Steve\" [§7Name: Steve], "
                + "15=BOOK:0 \"§eAbout Steve\" [§7A player of this server.]]\n", run(alex, "profile steve"));
    }

    @Test
    public void profileRefusals() throws Exception {
        Bukkit.load(folder.getRoot());
        // Alex sends no argument, a player who is not online, and his own name with the command in
        // capitals, which dispatch lowercases. This output stays in the buffer, so the next
        // assertion expects it ahead of the console's lines, where the trailing usage line comes
        // from the dispatcher after the executor returns false.
        run(alex, "profile", "profile Bob", "PROFILE alex");
        assertEquals("[Alex] §cPlease name a player: /profile <player>\n"
                + "[Alex] §cThat player is not online.\n"
                + "[Alex] §cYou can not view your own profile.\n"
                + "[console] §cYou can not execute commands while you are in console.\n"
                + "[console] /profile <player>\n", run(new CommandSender("console"), "profile Steve"));
    }

    @Test
    public void skullToggleFalseShowsNoHead() throws Exception {
        // Replaces each toggle: true with false; since the file then already exists,
        // saveDefaultConfig leaves it in place on load.
        String config = new String(Files.readAllBytes(defaultConfig)).replace("toggle: true", "toggle: false");
        Files.write(new File(folder.getRoot(), "config.yml").toPath(), config.getBytes());
        Bukkit.load(folder.getRoot());
        String view = run(alex, "profile Steve");
        assertTrue(view, view.contains("[Alex] opens \"§7§8Steve's profile\" [11=DIAMOND_SWORD:0"));
        assertTrue(view, !view.contains("SKULL_ITEM"));
    }

    @Test
    public void settingsMenuOnlyForOperators() throws Exception {
        Bukkit.load(folder.getRoot());
        assertEquals("[Alex] §cYou do not have permission to execute this command.\n", run(alex, "profile-settings"));
        // Drops the refusal so the next assertion sees only the operator's output.
        out.reset();
        // The stub's hasPermission just returns op, so this grants every permission.
        alex.op = true;
        assertEquals("[Alex] §aSettings menu opened.\n"
                + "[Alex] opens \"§7§aSettings\" [0=REDSTONE:0 \"§c§c§nDisable the plugin.\" [, §7Click here to disable the plugin.], "
                + "2=TRAP_DOOR:0 \"§a§nRefresh the config.\" [, §7Click here to refresh the config.], "
                + "3=FEATHER:0 \"§b§nReset the config\" [, §7Click here to reset the config.]]\n", run(alex, "profile-settings"));
    }
}
