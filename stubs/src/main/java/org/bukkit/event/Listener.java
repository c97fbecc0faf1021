// Stand-in for Bukkit's marker type of classes holding event handlers.
package org.bukkit.event;

public interface Listener {
}
