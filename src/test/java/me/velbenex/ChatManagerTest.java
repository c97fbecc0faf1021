/*
 * Each test gets a new server over its own temporary plugins folder and loads the built plug-in.
 * type returns all output printed since its previous call, one entry per line, and drains the
 * shared buffer so that each assertion sees only its own lines. A player exists only after a line
 * names them, and the expected texts follow the default config.yml.
 */
package me.velbenex;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in into the stand-in server as a server does, types console lines and reads back what each
 * player receives, colour codes left out.
 */
class ChatManagerTest {
    /**
     * A new directory for each test, so enabling saves config.yml afresh every time.
     */
    @TempDir
    File plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private List<String> enableLog;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins, new PrintStream(out, true, "UTF-8"));
        // Needs a prior compile, which puts plugin.yml and config.yml into target/classes.
        server.load(new File("target/classes"));
        enableLog = type();
    }

    private List<String> type(String... lines) throws Exception {
        for (String line : lines) server.dispatch(line);
        // Strips each section sign and the character after it, which are the colour codes that
        // translation leaves.
        String printed = out.toString("UTF-8").replaceAll("\u00A7.", "");
        out.reset();
        // Output that is empty still gives one empty string, so the list is never empty.
        return asList(printed.split(System.lineSeparator()));
    }

    @Test
    void enableSavesConfigAndRegistersListenersAndCommands() {
        assertTrue(new File(plugins, "ChatManager/config.yml").isFile());
        assertTrue(enableLog.containsAll(asList("ChatManager - 2.0", "Registered listeners.", "Registered commands.")));
    }

    @Test
    void commandSpyShowsEveryPlayersCommandsUntilTurnedOff() throws Exception {
        type("op Alice");
        assertEquals(asList("[Alice] Command spy enabled."), type("Alice /cmdspy"));
        assertTrue(type("Bob /cm").contains("[Alice] [Spy] Bob: /cm"));
        // The spy line for this very command comes first, because it is sent before the command
        // runs and turns spy off.
        assertEquals(asList("[Alice] [Spy] Alice: /commandspy", "[Alice] Command spy disabled."), type("Alice /commandspy"));
        assertFalse(type("Bob /cm").contains("[Alice] [Spy] Bob: /cm"));
    }

    @Test
    void lockedChatStopsPlayersWithoutBypass() throws Exception {
        // "Bob hi" brings Bob online so that later messages reach him; type discards its output.
        type("op Alice", "Bob hi");
        assertEquals(asList("[Alice] Chat has been locked by Alice.", "[Bob] Chat has been locked by Alice."), type("Alice /tc"));
        assertEquals(asList("[Bob] Chat is locked."), type("Bob hello"));
        assertEquals(asList("[Alice] <Alice> hi all", "[Bob] <Alice> hi all"), type("Alice hi all"));
        assertEquals(asList("[Alice] Chat has been unlocked by Alice.", "[Bob] Chat has been unlocked by Alice."), type("Alice /togglechat"));
        assertEquals(asList("[Alice] <Bob> hello", "[Bob] <Bob> hello"), type("Bob hello"));
    }

    @Test
    void antiSwearStopsBlockedWordsAndTellsStaff() throws Exception {
        type("op Alice", "Bob hi");
        // The blocked line is not broadcast, and the warning reaches Bob before staff are told.
        assertEquals(asList("[Bob] Please do not swear.", "[Alice] [AntiSwear] Bob: what the heck"), type("Bob what the heck"));
    }

    @Test
    void staffChatReachesStaffOnly() throws Exception {
        type("op Alice", "Bob hi");
        // The trailing space comes from joining the arguments; Bob, who is not an operator, gets
        // nothing.
        assertEquals(asList("[Alice] [Staff] Alice: hi staff "), type("Alice /sc hi staff"));
    }

    @Test
    void broadcastReachesEveryone() throws Exception {
        type("op Alice", "Bob hi");
        assertEquals(asList("[Alice] [Broadcast] big news ", "[Bob] [Broadcast] big news "), type("Alice /bc big news"));
    }

    @Test
    void chatClearSendsBlankLinesThenTheMessageToEveryone() throws Exception {
        type("op Alice", "Bob hi");
        List<String> printed = type("Alice /cc");
        // 1000 blank lines, 500 each for Alice and Bob, then one message each.
        assertEquals(1002, printed.size());
        assertEquals(500, printed.stream().filter("[Bob] "::equals).count());
        assertEquals(asList("[Alice] Chat has been cleared by Alice.", "[Bob] Chat has been cleared by Alice."), printed.subList(1000, 1002));
    }

    @Test
    void helpListsItsLinesToAnySender() throws Exception {
        assertEquals("[Bob] ChatManager", type("Bob /chatmanager").get(0));
        // The console gets the help too; six is the number of configured help lines.
        assertEquals(6, type("/cm").size());
    }

    @Test
    void commandsRefusePlayersWithoutPermissionAndTheConsole() throws Exception {
        for (String line : asList("/cmdspy", "/tc", "/sc hi", "/bc hi", "/cc")) {
            // The command word, for example /cmdspy, which the server prints on a false result.
            String usage = line.split(" ")[0];
            assertEquals(asList("[Bob] You do not have permission to do that.", "[Bob] " + usage), type("Bob " + line));
            // The console gets no refusal text, only that usage line.
            assertEquals(asList(usage), type(line));
        }
    }

    @Test
    void staffChatAndBroadcastWithoutTextShowTheirUsage() throws Exception {
        type("op Alice");
        // The configured usage text comes first, then the server's line for a false result.
        assertEquals(asList("[Alice] Usage: /sc <message>", "[Alice] /sc"), type("Alice /sc"));
        assertEquals(asList("[Alice] Usage: /broadcast <message>", "[Alice] /broadcast"), type("Alice /broadcast"));
    }
}
