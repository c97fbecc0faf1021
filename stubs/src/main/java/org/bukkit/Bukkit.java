// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Overwrites any earlier server, whereas Bukkit's throws once a server is set.
     */
    static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static void broadcastMessage(String message) {
        for (Player player : server.getOnlinePlayers()) player.sendMessage(message);
    }

    public static void broadcast(String message, String permission) {
        for (Player player : server.getOnlinePlayers())
            if (player.hasPermission(permission)) player.sendMessage(message);
    }
}
