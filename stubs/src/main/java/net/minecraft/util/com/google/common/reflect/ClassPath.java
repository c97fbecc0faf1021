// Stand-in for the Guava copy the server bundles; hands on to Guava's ClassPath.
package net.minecraft.util.com.google.common.reflect;

import java.io.IOException;
import java.util.Set;

public final class ClassPath {
    private final com.google.common.reflect.ClassPath classPath;

    private ClassPath(com.google.common.reflect.ClassPath classPath) {
        this.classPath = classPath;
    }

    public static ClassPath from(ClassLoader classLoader) throws IOException {
        return new ClassPath(com.google.common.reflect.ClassPath.from(classLoader));
    }

    /**
     * Returns Guava's own ClassInfo, where the relocated copy returns its relocated type.
     */
    public Set<com.google.common.reflect.ClassPath.ClassInfo> getTopLevelClassesRecursive(String packageName) {
        return classPath.getTopLevelClassesRecursive(packageName);
    }
}
