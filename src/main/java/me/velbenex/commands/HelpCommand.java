/*
 * Sends each line of the configured help list, in order, to whoever ran the command, the console
 * included, and returns true so no usage line follows.
 */
package me.velbenex.commands;

import me.velbenex.ChatManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandExecutor {
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        for (String line : ChatManager.getInstance().getConfig().getStringList("Messages.Help"))
            commandSender.sendMessage(ChatManager.t(line));
        return true;
    }
}
