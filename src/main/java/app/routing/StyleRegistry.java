/*
 * Keeps named routing configurations: register builds a RouterConfig from a map keyed by Class
 * objects, lookup returns one part of a named config by its class key, and attach gives a named
 * config to an object. Each Class key is found by name on first use and cached in a static
 * ClassRefs field that all these methods read and fill. createDefaults supplies a map holding the
 * two parts register insists on, and a separate DEFAULT config is kept apart from the named
 * entries.
 */
package app.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StyleRegistry {

    /**
     * Built in the constructor with only a bend handler and a path calculator; this class does not
     * put it into entries, so getNames does not list it and lookup cannot reach it by name.
     */
    private final RouterConfig defaults;
    /**
     * Maps each registered name to its RouterConfig; registering a name again replaces the earlier
     * config.
     */
    Map entries;
    /**
     * Read-only view of the key set of entries, so it follows later register and unregister calls
     * without being rebuilt.
     */
    Set names;

    private StyleRegistry() {

        // The default config gets router and calculator objects of its own, separate from those
        // createDefaults puts in each new map.
        defaults = new RouterConfig("DEFAULT");
        defaults.bendHandler = new DefaultBendRouter();
        defaults.pathCalculator = new DefaultPathCalculator();
        entries = new HashMap();
        names = Collections.unmodifiableSet(entries.keySet());
    }

    /**
     * Returns a new mutable map on each call, keyed by the two classes register requires, so
     * callers can add optional parts before passing it to register.
     */
    public Map createDefaults() {

        final Map m = new HashMap();

        try {
            // Each key is the cached Class when set; otherwise the class is found by name and
            // stored, so later calls reuse it.
            m.put(ClassRefs.defaultBendHandlerClass == null ? (ClassRefs.defaultBendHandlerClass = ClassRefs
                    .findClass("app.routing.s")) : ClassRefs.defaultBendHandlerClass, new DefaultBendRouter());
            m.put(ClassRefs.defaultPathCalcClass == null ? (ClassRefs.defaultPathCalcClass = ClassRefs
                    .findClass("app.routing.W4")) : ClassRefs.defaultPathCalcClass, new DefaultPathCalculator());
        }
        catch(final IllegalArgumentException iae) {
            throw iae;
        }
        return m;
    }

    public void register(final String name, final Map m) {

        final RouterConfig c = new RouterConfig(name);

        // Each part is fetched from m by its class key and cast; an absent key leaves that part
        // null, and a value of the wrong type fails the cast with ClassCastException.
        try {
            c.pathCalculatorHolder = (Rd) m.get(ClassRefs.pathCalculatorHolderClass == null ? (ClassRefs.pathCalculatorHolderClass = ClassRefs
                    .findClass("app.routing.Rd")) : ClassRefs.pathCalculatorHolderClass);
            c.bendHandlerHolder = (Ra) m.get(ClassRefs.bendHandlerHolderClass == null ? (ClassRefs.bendHandlerHolderClass = ClassRefs
                    .findClass("app.routing.Ra")) : ClassRefs.bendHandlerHolderClass);
            c.zone = (N7) m.get(ClassRefs.zoneClass == null ? (ClassRefs.zoneClass = ClassRefs.findClass("app.routing.N7")) : ClassRefs.zoneClass);
            c.tracker = (WB) m.get(ClassRefs.trackerClass == null ? (ClassRefs.trackerClass = ClassRefs.findClass("app.routing.WB")) : ClassRefs.trackerClass);
            c.painter = (EE) m.get(ClassRefs.painterClass == null ? (ClassRefs.painterClass = ClassRefs.findClass("app.routing.EE")) : ClassRefs.painterClass);
            c.pathCalculator = (W4) m.get(ClassRefs.defaultPathCalcClass == null ? (ClassRefs.defaultPathCalcClass = ClassRefs
                    .findClass("app.routing.W4")) : ClassRefs.defaultPathCalcClass);
            c.renderer = (wf) m.get(ClassRefs.rendererClass == null ? (ClassRefs.rendererClass = ClassRefs.findClass("app.routing.wf")) : ClassRefs.rendererClass);
            c.mapper = (e0) m.get(ClassRefs.mapperClass == null ? (ClassRefs.mapperClass = ClassRefs.findClass("app.routing.e0")) : ClassRefs.mapperClass);
            c.shape = (Hk) m.get(ClassRefs.shapeClass == null ? (ClassRefs.shapeClass = ClassRefs.findClass("app.routing.Hk")) : ClassRefs.shapeClass);
            c.sampler = (Rq) m.get(ClassRefs.samplerClass == null ? (ClassRefs.samplerClass = ClassRefs.findClass("app.routing.Rq")) : ClassRefs.samplerClass);
            c.bendHandler = (s) m.get(ClassRefs.defaultBendHandlerClass == null ? (ClassRefs.defaultBendHandlerClass = ClassRefs
                    .findClass("app.routing.s")) : ClassRefs.defaultBendHandlerClass);
            c.style = (BQ) m.get(ClassRefs.styleClass == null ? (ClassRefs.styleClass = ClassRefs.findClass("app.routing.BQ")) : ClassRefs.styleClass);
            c.resolver = (RS) m.get(ClassRefs.resolverClass == null ? (ClassRefs.resolverClass = ClassRefs.findClass("app.routing.RS")) : ClassRefs.resolverClass);
            c.bounds = (HM) m.get(ClassRefs.boundsClass == null ? (ClassRefs.boundsClass = ClassRefs.findClass("app.routing.HM")) : ClassRefs.boundsClass);
            c.tolerance = (kz) m.get(ClassRefs.toleranceClass == null ? (ClassRefs.toleranceClass = ClassRefs.findClass("app.routing.kz")) : ClassRefs.toleranceClass);
            c.finder = (Np) m.get(ClassRefs.finderClass == null ? (ClassRefs.finderClass = ClassRefs.findClass("app.routing.Np")) : ClassRefs.finderClass);

            // Only the path calculator and bend handler are required; the check runs after every
            // part is read, and on failure nothing is stored, so an earlier config under the same
            // name survives.
            if(c.pathCalculator == null) {
                throw new IllegalArgumentException("Need PathCalculator instance!");
            }
            if(c.bendHandler == null) {
                throw new IllegalArgumentException("Need BendHandler instance!");
            }
        }
        catch(final IllegalArgumentException iae) {
            throw iae;
        }
        entries.put(name, c);
    }

    /**
     * Keys are compared with ==, so an unknown name, an unlisted type, or a subclass of a listed
     * class all give null.
     */
    public Object lookup(final String name, final Class type) {

        final RouterConfig c = (RouterConfig) entries.get(name);
        try {
            if(c == null) {
                return null;
            }
            if(type == (ClassRefs.pathCalculatorHolderClass == null ? (ClassRefs.pathCalculatorHolderClass = ClassRefs
                    .findClass("app.routing.Rd")) : ClassRefs.pathCalculatorHolderClass)) {
                return c.pathCalculatorHolder;
            }
            if(type == (ClassRefs.bendHandlerHolderClass == null ? (ClassRefs.bendHandlerHolderClass = ClassRefs
                    .findClass("app.routing.Ra")) : ClassRefs.bendHandlerHolderClass)) {
                return c.bendHandlerHolder;
            }
            if(type == (ClassRefs.zoneClass == null ? (ClassRefs.zoneClass = ClassRefs.findClass("app.routing.N7")) : ClassRefs.zoneClass)) {
                return c.zone;
            }
            if(type == (ClassRefs.trackerClass == null ? (ClassRefs.trackerClass = ClassRefs.findClass("app.routing.WB")) : ClassRefs.trackerClass)) {
                return c.tracker;
            }
            if(type == (ClassRefs.painterClass == null ? (ClassRefs.painterClass = ClassRefs.findClass("app.routing.EE")) : ClassRefs.painterClass)) {
                return c.painter;
            }
            if(type == (ClassRefs.defaultPathCalcClass == null ? (ClassRefs.defaultPathCalcClass = ClassRefs
                    .findClass("app.routing.W4")) : ClassRefs.defaultPathCalcClass)) {
                return c.pathCalculator;
            }
            if(type == (ClassRefs.rendererClass == null ? (ClassRefs.rendererClass = ClassRefs.findClass("app.routing.wf")) : ClassRefs.rendererClass)) {
                return c.renderer;
            }
            if(type == (ClassRefs.mapperClass == null ? (ClassRefs.mapperClass = ClassRefs.findClass("app.routing.e0")) : ClassRefs.mapperClass)) {
                return c.mapper;
            }
            if(type == (ClassRefs.shapeClass == null ? (ClassRefs.shapeClass = ClassRefs.findClass("app.routing.Hk")) : ClassRefs.shapeClass)) {
                return c.shape;
            }
            if(type == (ClassRefs.samplerClass == null ? (ClassRefs.samplerClass = ClassRefs.findClass("app.routing.Rq")) : ClassRefs.samplerClass)) {
                return c.sampler;
            }
            if(type == (ClassRefs.defaultBendHandlerClass == null ? (ClassRefs.defaultBendHandlerClass = ClassRefs
                    .findClass("app.routing.s")) : ClassRefs.defaultBendHandlerClass)) {
                return c.bendHandler;
            }
            if(type == (ClassRefs.styleClass == null ? (ClassRefs.styleClass = ClassRefs.findClass("app.routing.BQ")) : ClassRefs.styleClass)) {
                return c.style;
            }
            if(type == (ClassRefs.resolverClass == null ? (ClassRefs.resolverClass = ClassRefs.findClass("app.routing.RS")) : ClassRefs.resolverClass)) {
                return c.resolver;
            }
            if(type == (ClassRefs.boundsClass == null ? (ClassRefs.boundsClass = ClassRefs.findClass("app.routing.HM")) : ClassRefs.boundsClass)) {
                return c.bounds;
            }
            if(type == (ClassRefs.toleranceClass == null ? (ClassRefs.toleranceClass = ClassRefs.findClass("app.routing.kz")) : ClassRefs.toleranceClass)) {
                return c.tolerance;
            }
            if(type == (ClassRefs.finderClass == null ? (ClassRefs.finderClass = ClassRefs.findClass("app.routing.Np")) : ClassRefs.finderClass)) {
                return c.finder;
            }
            return null;
        }
        catch(final IllegalArgumentException iae) {
            throw iae;
        }
    }

    RouterConfig getDefaults() {
        return defaults;
    }

    public void attach(final ClassRefs object, final String name) {

        // Unknown names throw IllegalArgumentException before the object is touched.
        final RouterConfig c = (RouterConfig) entries.get(name);
        try {
            if(c == null) {
                throw new IllegalArgumentException();
            }
            // Attaching the config the object already holds returns early and skips invalidate.
            if(ClassRefs.getRouterConfig(object) != c) {
                ClassRefs.setRouterConfig(object, c);
                // bounds is attached after the config is set, so the object already holds the new
                // config when bounds.attach runs.
                if(ClassRefs.getRouterConfig(object).bounds != null) {
                    ClassRefs.getRouterConfig(object).bounds.attach(object);
                }
            }
            else {
                return;
            }
        }
        catch(final IllegalArgumentException iae) {
            throw iae;
        }
        object.invalidate();
        if(RenderFlags.shortCircuit) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the live read-only view rather than a copy; an iteration in progress fails fast if
     * register or unregister changes the map.
     */
    public java.util.Set getNames() {
        return names;
    }

    /**
     * Only the map entry goes; objects that attach already gave this config keep their reference
     * to it.
     */
    public void unregister(final String name) {
        entries.remove(name);
    }

    StyleRegistry(final RegistryFactory factory) {
        this();
    }

}
