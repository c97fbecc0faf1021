package me.velbenex.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.velbenex.ChatManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles command spy for the sending player. The state is kept only in a static map, so it is not
 * saved to the config.
 */
public class CommandSpy implements CommandExecutor {
    /* Contains all the players who have command spy enabled */
    private static Map<UUID, Boolean> cmdSpy = new HashMap<>();

    /* Check if the player has command spy enabled. */
    public static boolean isEnabled(UUID uuid) {
        // Presence of the key is the flag. The stored value is always true.
        return cmdSpy.containsKey(uuid);
    }

    /**
     * Each use flips the state, so a player who runs the command twice ends up back where they
     * started.
     */
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) return false;
        Player player = (Player) commandSender;

        /* Check if the player executing the command has permission. */
        if (!player.hasPermission(ChatManager.getInstance().getConfig().getString("Permissions.CommandSpy"))) {
            player.sendMessage(ChatManager.t(ChatManager.getInstance().getConfig().getString("Messages.No_permission")));
            return false;
        }

        /* Check if command spy is enabled for the player and add/remove them from the MAP. */
        if (isEnabled(player.getUniqueId())) cmdSpy.remove(player.getUniqueId());
        else cmdSpy.put(player.getUniqueId(), true);

        /* Handle the message that is to be sent. */
        String message = isEnabled(player.getUniqueId()) ? ChatManager.getInstance().getConfig().getString("Messages.CommandSpy_enabled_message")
                : ChatManager.getInstance().getConfig().getString("Messages.CommandSpy_disabled_message");

        /* Send the message detailing if command spy is enabled or disabled. */
        player.sendMessage(ChatManager.t(message));
        return true;
    }

    public static Map<UUID, Boolean> getCmdSpy() {
        return cmdSpy;
    }

}
