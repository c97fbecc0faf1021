package me.velbenex.listeners;

import java.util.HashSet;
import java.util.Set;

import me.velbenex.ChatManager;
import me.velbenex.commands.CommandSpy;
import me.velbenex.commands.ToggleChat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Registered by the package scan in ChatManager, so it needs a no-argument constructor.
 */
public class MainListener implements Listener {
    /* Contains all the words that are blocked. */
    private static Set<String> blocked = new HashSet<>();

    /**
     * Fires for every player command, including commands sent by players who have spy enabled.
     */
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        /* Grab the player who executed the command. */
        Player player = event.getPlayer();

        /* Grab the message that will be sent to the players with command spy. */
        String cmdSpyMessage = ChatManager.getInstance().getConfig().getString("Messages.CommandSpy_format")
                .replaceAll("%user%", player.getName())
                .replace("%command%", event.getMessage());

        /* Loop through all the players who are online, if they have command spy
           enabled, send the message to them. */
        for (Player online : Bukkit.getServer().getOnlinePlayers())
            if (CommandSpy.isEnabled(online.getUniqueId()))
                online.sendMessage(ChatManager.t(cmdSpyMessage));
    }

    /**
     * HIGHEST runs after the LOWEST to HIGH handlers, so a cancel set here overrides what they
     * decided.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChat(AsyncPlayerChatEvent event) {
        /* Grab the player who sent the chat message. */
        Player player = event.getPlayer();

        /* If the chat is currently locked and the player has no permission to bypass,
           notify the player and cancel the event. */
        if (ToggleChat.isToggle())
            if (!player.hasPermission(ChatManager.getInstance().getConfig()
                    .getString("Permissions.ToggleChat_bypass"))) {
                player.sendMessage(ChatManager.t(ChatManager.getInstance().getConfig()
                        .getString("Messages.Chat_locked_message")));
                event.setCancelled(true);
            }

        /* Handles the anti-swear filter. */
        if (ChatManager.getInstance().getConfig().getBoolean("Settings.AntiSwear_filter")) {
            /* Loop through the AntiSwear list and check if the user's message contains
               any of the words in our list. */
            for (String blockedWord : ChatManager.getInstance().getConfig().getStringList("Blocked")) {
                String chatMessage = event.getMessage();
                // The match is a case-sensitive substring, e.g. "bad" matches "badge" but not
                // "BAD". Each matching word sends its own notices, so two blocked words mean two
                // notices.
                if (chatMessage.contains(blockedWord)) {
                    /* Notify the player who sent the message. */
                    String message = ChatManager.getInstance().getConfig().getString("Messages.AntiSwear_message");
                    player.sendMessage(ChatManager.t(message));

                    /* Check if it should be broadcasted to the people with AntiSwear permission. */
                    if (ChatManager.getInstance().getConfig().getBoolean("Settings.Send_to_staff")) {
                        String staffMessage = ChatManager.getInstance().getConfig().getString("Messages.AntiSwear_staff_message")
                                .replaceAll("%user%", player.getName())
                                .replace("%message%", chatMessage);
                        // Only players who hold the AntiSwear_filter permission receive this.
                        Bukkit.broadcast(ChatManager.t(staffMessage),
                                ChatManager.getInstance().getConfig().getString("Permissions.AntiSwear_filter"));
                    }
                    event.setCancelled(true);
                }
            }
        }
    }

    /**
     * Returns the live set that onEnable fills from the config.
     */
    public static Set<String> getBlocked() {
        return blocked;
    }
}
