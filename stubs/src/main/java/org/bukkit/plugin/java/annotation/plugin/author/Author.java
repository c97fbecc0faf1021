// Stand-in for the plugin.yml annotation naming a plug-in's author.
package org.bukkit.plugin.java.annotation.plugin.author;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Author {
    String value();
}
