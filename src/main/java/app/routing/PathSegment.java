package app.routing;

/**
 * One piece of a path; each kind says how many coordinates it takes and adds itself to a
 * GeneralPath.
 */
abstract class PathSegment {
}
