// Stand-in for the plugin.yml annotation holding a plug-in's commands.
package org.bukkit.plugin.java.annotation.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Commands {
    Command[] value();
}
