/*
 * Bootstraps the plugin: on enable it writes the default config if absent, copies the configured
 * blocked words into the listener's shared set, registers the listeners found by scanning the
 * listeners package, and binds one executor per command. Its static helpers are used across the
 * plugin: getInstance reaches the config, t turns ampersand color codes into chat colors, and log
 * sends colored text to the console. Command names passed to getCommand must match those declared
 * in the class annotations.
 */
package me.velbenex;

import me.velbenex.commands.Broadcast;
import me.velbenex.commands.ChatClear;
import me.velbenex.commands.CommandSpy;
import me.velbenex.commands.HelpCommand;
import me.velbenex.commands.StaffChat;
import me.velbenex.commands.ToggleChat;
import me.velbenex.listeners.MainListener;

import net.minecraft.util.com.google.common.reflect.ClassPath;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.annotation.command.Command;
import org.bukkit.plugin.java.annotation.command.Commands;
import org.bukkit.plugin.java.annotation.plugin.Plugin;
import org.bukkit.plugin.java.annotation.plugin.author.Author;

/**
 * The annotations describe the plugin and its commands with their aliases; each name looked up
 * with getCommand in onEnable must be declared here.
 */
@Plugin(name = "ChatManager", version = "2.0")
@Author("ExampleAuthor")
@Commands({
        @Command(name = "cmdspy", aliases = {"commandspy"}),
        @Command(name = "togglechat", aliases = {"tc"}),
        @Command(name = "staffchat", aliases = {"sc"}),
        @Command(name = "broadcast", aliases = {"bc"}),
        @Command(name = "chatclear", aliases = {"cc"}),
        @Command(name = "chatmanager", aliases = {"cm"})
})
public class ChatManager extends JavaPlugin {

    @Override
    public void onEnable() {
        // Runs first so that later getConfig reads see the bundled defaults when no config file
        // exists yet.
        saveDefaultConfig();

        /* Add all of the filtered words to a Set of words. */
        for (String word : this.getConfig().getStringList("Blocked")) MainListener.getBlocked().add(word);

        log("&7&m------------------------------------------");
        // The version comes from the plugin description, here 2.0 as set in @Plugin.
        log("&9&lChatManager &7- &b" + this.getDescription().getVersion());
        log("");

        try {
            registerListeners();
            log("&aRegistered listeners.");
        } catch (Exception e) {
            log("&cCould not register listeners..");
        }

        try {
            // All six bindings share one try: if a lookup returns null, setExecutor throws and the
            // remaining commands stay unbound.
            getCommand("cmdspy").setExecutor(new CommandSpy());
            getCommand("togglechat").setExecutor(new ToggleChat());
            getCommand("staffchat").setExecutor(new StaffChat());
            getCommand("bc").setExecutor(new Broadcast());
            getCommand("chatclear").setExecutor(new ChatClear());
            getCommand("chatmanager").setExecutor(new HelpCommand());
            log("&aRegistered commands.");
        } catch (Exception e) {
            log("&cCould not register commands..");
        }

        log("");
        log("&aThis resource is free, but you can donate at https://donate.example/shop");
        log("&aif you like it.");
        log("&7&m------------------------------------------");
    }

    // Every top-level class under me.velbenex.listeners is loaded and instantiated, so each one
    // needs a no-argument constructor.
    public static void registerListeners() {
        try {
            // The plugin's own class loader is used so that the scan sees the classes inside the
            // plugin jar.
            final ClassPath classPath = ClassPath.from(getInstance().getClass().getClassLoader());
            final String packageName = "me.velbenex.listeners";
            classPath.getTopLevelClassesRecursive(packageName).forEach(classInfo -> {
                Class clazz = null;

                try {
                    clazz = Class.forName(classInfo.getName());
                } catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }

                Object obj = null;

                try {
                    obj = clazz.newInstance();
                } catch (InstantiationException | IllegalAccessException e1) {
                    e1.printStackTrace();
                }

                // instanceof is false for null, so classes that could not be instantiated are
                // skipped, and so are classes that are not listeners.
                if (obj instanceof Listener) {
                    register((Listener) obj);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Register a listener.
     *
     * @param listener Listener to be registered.
     */
    public static void register(Listener listener) {
        // Registers the listener's @EventHandler methods under this plugin.
        Bukkit.getServer().getPluginManager().registerEvents(listener, getInstance());
    }

    /**
     * Translate colors into minecraft equivalent
     *
     * @param string Message to be translated.
     * @return translated message.
     */
    public static String t(String string) {
        // For example "&aReady" becomes the section sign followed by "aReady", which the client
        // shows as green text; an & followed by a character that is not a color code is left as it
        // is.
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    /**
     * Logs a message to the console
     *
     * @param message Message to be logged.
     */
    public static void log(String message) {
        Bukkit.getConsoleSender().sendMessage(t(message));
    }

    /**
     * Get the main instance of the plugin.
     *
     * @return Instance of this class.
     */
    public static ChatManager getInstance() {
        // Looks up the instance the server created for this class, so it only works once the
        // plugin is loaded.
        return getPlugin(ChatManager.class);
    }
}
