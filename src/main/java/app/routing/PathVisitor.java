/*
 * Per-element match test, processing step, and next-visitor selection.
 */
package app.routing;

import app.reflect.Element;

interface PathVisitor {

    boolean matches(Element e);
    void process(Element e);
    PathVisitor advance(Element e);
}
