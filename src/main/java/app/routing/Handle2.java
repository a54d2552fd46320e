package app.routing;

/**
 * A handle that a placer makes.
 */
public interface Handle2 {
}
