// Stand-in for the plugin.yml annotation declaring a command and its aliases.
package org.bukkit.plugin.java.annotation.command;

import java.lang.annotation.Target;

@Target({})
public @interface Command {
    String name();

    String[] aliases() default {};
}
