// Stand-in for the annotation processor that writes plugin.yml into the plug-in's classes at compile time.
package org.bukkit.plugin.java.annotation;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.StandardLocation;

import org.bukkit.plugin.java.annotation.command.Command;
import org.bukkit.plugin.java.annotation.command.Commands;
import org.bukkit.plugin.java.annotation.plugin.Plugin;
import org.bukkit.plugin.java.annotation.plugin.author.Author;
import org.yaml.snakeyaml.Yaml;

@SupportedAnnotationTypes("org.bukkit.plugin.java.annotation.plugin.Plugin")
@SupportedSourceVersion(SourceVersion.RELEASE_8)
public class PluginYmlProcessor extends AbstractProcessor {
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        for (Element element : roundEnv.getElementsAnnotatedWith(Plugin.class)) {
            Plugin plugin = element.getAnnotation(Plugin.class);
            Map<String, Object> yml = new LinkedHashMap<>();
            yml.put("name", plugin.name());
            yml.put("version", plugin.version());
            // Any annotated type is taken as the main class, while the real processor also checks
            // that it is a non-abstract JavaPlugin subclass.
            yml.put("main", ((TypeElement) element).getQualifiedName().toString());
            Author author = element.getAnnotation(Author.class);
            if (author != null) yml.put("author", author.value());
            Commands commands = element.getAnnotation(Commands.class);
            if (commands != null) {
                Map<String, Object> declared = new LinkedHashMap<>();
                for (Command command : commands.value())
                    declared.put(command.name(), Collections.singletonMap("aliases", Arrays.asList(command.aliases())));
                yml.put("commands", declared);
            }
            try (Writer writer = processingEnv.getFiler().createResource(StandardLocation.CLASS_OUTPUT, "", "plugin.yml").openWriter()) {
                new Yaml().dump(yml, writer);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return true;
    }
}
