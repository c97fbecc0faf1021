/*
 * Lets players with the staff-chat permission send a message that only online holders of that same
 * permission see. The arguments are joined into one message, which is placed into the configured
 * format once for each recipient.
 */
package me.velbenex.commands;

import me.velbenex.ChatManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat implements CommandExecutor {
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) return false;
        Player player = (Player) commandSender;
        if (!player.hasPermission(ChatManager.getInstance().getConfig().getString("Permissions.StaffChat"))) {
            player.sendMessage(ChatManager.t(ChatManager.getInstance().getConfig().getString("Messages.No_permission")));
            return false;
        }
        // With no arguments, the usage text gets %aliases% replaced by the label typed, so a
        // player using /sc sees "sc" there.
        if (args.length < 1) {
            String usage = ChatManager.getInstance().getConfig().getString("Messages.StaffChat_usage").replaceAll("%aliases%", label);
            player.sendMessage(ChatManager.t(usage));
            return false;
        }
        StringBuilder builder = new StringBuilder();
        // Each word is followed by a space, so "hello world" becomes "hello world " with a
        // trailing space.
        for (int i = 0; i < args.length; i++) builder.append(args[i]).append(" ");
        String message = builder.toString();
        for (Player online : Bukkit.getServer().getOnlinePlayers()) {
            if (online.hasPermission(ChatManager.getInstance().getConfig().getString("Permissions.StaffChat"))) {
                // The message is inserted with replace rather than replaceAll, so any $ or
                // backslash the player typed stays literal text.
                online.sendMessage(ChatManager.t(ChatManager.getInstance().getConfig().getString("Messages.StaffChat_format")
                        .replaceAll("%user%", player.getName())
                        .replace("%message%", message)));
            }
        }
        return true;
    }
}
