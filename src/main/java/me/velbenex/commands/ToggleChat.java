package me.velbenex.commands;

import me.velbenex.ChatManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Locks or unlocks chat for everyone. The lock lives in one static flag that onChat reads.
 */
public class ToggleChat implements CommandExecutor {
    /* Boolean value to check if the chat is currently toggled. */
    private static boolean toggle;

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) return false;
        Player player = (Player) commandSender;

        /* Check if the command was executed by a player with permission to use this command. */
        if (!player.hasPermission(ChatManager.getInstance().getConfig().getString("Permissions.ToggleChat"))) {
            player.sendMessage(ChatManager.t(ChatManager.getInstance().getConfig()
                    .getString("Messages.No_permission")));
            return false;
        }

        /* Set the opposite of the current "toggle". */
        setToggle(!isToggle());

        /* Handle the message that is to be sent. */
        String message = isToggle() ? ChatManager.getInstance().getConfig().getString("Messages.Chat_locked")
                .replaceAll("%user%", player.getName())
                : ChatManager.getInstance().getConfig().getString("Messages.Chat_unlocked")
                .replaceAll("%user%", player.getName());

        /* Broadcast the message that is to be sent. */
        Bukkit.broadcastMessage(ChatManager.t(message));
        return true;
    }

    public static boolean isToggle() {
        return toggle;
    }

    public static void setToggle(boolean toggle) {
        ToggleChat.toggle = toggle;
    }
}
