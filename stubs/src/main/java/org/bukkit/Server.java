// Stand-in for a Minecraft server: loads one plug-in jar and plays console lines as players and console.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final File pluginsFolder;
    private final PrintStream out;
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();

    public Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        this.console = new CommandSender("CONSOLE", out);
        console.setOp(true);
        Bukkit.setServer(this);
    }

    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        description.getCommands().forEach((name, values) -> {
            Command command = new Command();
            commands.put(name, command);
            for (String alias : values.get("aliases")) commands.put(alias, command);
        });
        JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        // onEnable runs here without onLoad, which Bukkit calls first.
        plugin.onEnable();
    }

    /** Runs a console line: "op NAME", "NAME /command args", "NAME text" or "/command args". */
    public void dispatch(String line) {
        if (line.startsWith("/")) {
            run(console, line);
            return;
        }
        String[] words = line.split(" ", 2);
        String text = words.length > 1 ? words[1] : "";
        if (words[0].equals("op")) {
            player(text).setOp(true);
            return;
        }
        Player player = player(words[0]);
        if (text.startsWith("/")) {
            if (!pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, text)).isCancelled()) run(player, text);
        } else if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, text)).isCancelled()) {
            Bukkit.broadcastMessage("<" + player.getName() + "> " + text);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, key -> new Player(key, out));
    }

    private void run(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        // Lookup is case-sensitive, unlike Bukkit's command map, which lowercases the label.
        Command command = commands.get(words[0]);
        // A false result prints "/" plus the typed label, where Bukkit sends the command's usage
        // text.
        if (command == null) sender.sendMessage("Unknown command.");
        else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage("/" + words[0]);
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Returns the live, modifiable values view, while Bukkit's online-player collection is
     * unmodifiable.
     */
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), System.out);
        server.load(new File(args[0]));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.dispatch(in.nextLine());
    }
}
