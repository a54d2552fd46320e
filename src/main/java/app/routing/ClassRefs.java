package app.routing;

/**
 * An edge realizer whose router style comes from the one StyleRegistry. Its statics cache the
 * Class objects that key a style's parts.
 */
public abstract class ClassRefs {
    static Class defaultBendHandlerClass, defaultPathCalcClass, pathCalculatorHolderClass, bendHandlerHolderClass,
            zoneClass, trackerClass, painterClass, rendererClass, mapperClass, shapeClass, samplerClass, styleClass,
            resolverClass, boundsClass, toleranceClass, finderClass;

    private static StyleRegistry registry;

    private RouterConfig routerConfig;

    /**
     * The one registry of router styles.
     */
    public static StyleRegistry getStyleRegistry() {
        if (registry == null) {
            registry = new StyleRegistry(null);
        }
        return registry;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError.
     */
    static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static RouterConfig getRouterConfig(ClassRefs realizer) {
        return realizer.routerConfig;
    }

    static void setRouterConfig(ClassRefs realizer, RouterConfig config) {
        realizer.routerConfig = config;
    }

    /**
     * The style changed: the path is built again on next use.
     */
    public void invalidate() {
        invalidatePath();
    }

    public abstract void invalidatePath();
}
