// Stand-in for the plugin.yml annotation naming a plug-in's main class, name and version.
package org.bukkit.plugin.java.annotation.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Plugin {
    String name();

    String version();
}
