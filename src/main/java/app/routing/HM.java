package app.routing;

/**
 * The bounds part of a router style; it is attached to each edge realizer the style is set on.
 */
public interface HM {
    void attach(ClassRefs realizer);
}
