/*
 * Sends a player's arguments to every online player in the configured broadcast format, once that
 * player holds the permission named in the config. Non-players, players without the permission and
 * calls with no arguments get false instead.
 */
package me.velbenex.commands;

import me.velbenex.ChatManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // The console and other non-players get false with no message of their own.
        if (!(commandSender instanceof Player)) return false;
        Player player = (Player) commandSender;
        if (!player.hasPermission(ChatManager.getInstance().getConfig().getString("Permissions.Broadcast"))) {
            player.sendMessage(ChatManager.t(ChatManager.getInstance().getConfig().getString("Messages.No_permission")));
            // Returning false makes Bukkit follow the refusal with the command's usage text.
            return false;
        }
        if (args.length < 1) {
            // %aliases% becomes the label typed: for /broadcast the test sees "Usage: /broadcast
            // <message>".
            String usage = ChatManager.getInstance().getConfig().getString("Messages.Broadcast_usage").replaceAll("%aliases%", label);
            player.sendMessage(ChatManager.t(usage));
            return false;
        }
        StringBuilder builder = new StringBuilder();
        // Each argument is followed by one space, so "big news" becomes "big news " with a
        // trailing space, as the tests expect.
        for (int i = 0; i < args.length; i++) builder.append(args[i]).append(" ");
        Bukkit.broadcastMessage(ChatManager.t(ChatManager.getInstance().getConfig().getString("Messages.Broadcast_format")
                .replace("%message%", builder.toString())));
        return true;
    }
}
