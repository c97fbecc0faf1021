/*
 * Clears chat for everyone by broadcasting 500 empty lines, then announces who cleared it; only
 * players holding the configured permission may run it.
 */
package me.velbenex.commands;

import me.velbenex.ChatManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor {
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // For console senders it returns false, so Bukkit shows the command's usage text.
        if (!(commandSender instanceof Player)) return false;
        if (!commandSender.hasPermission(ChatManager.getInstance().getConfig().getString("Permissions.ChatClear"))) {
            commandSender.sendMessage(ChatManager.t(ChatManager.getInstance().getConfig().getString("Messages.No_permission")));
            return false;
        }
        // Enough blank lines to scroll earlier messages off every player's chat view.
        for (int i = 0; i < 500; i++) Bukkit.broadcastMessage("");
        Bukkit.broadcastMessage(ChatManager.t(ChatManager.getInstance().getConfig().getString("Messages.ChatClear_message")
                .replaceAll("%user%", commandSender.getName())));
        return true;
    }
}
