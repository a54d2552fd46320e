/*
 * Finds where a ray aimed at one end node of an edge first meets that node's outline, and returns
 * the point as an offset from the node's center. The edge field must be set before routeAround is
 * called. The flags choose the end node and decide whether a failed search falls back to a
 * center-based intersection or returns null. The scratch point is reused across calls to receive
 * intersection results.
 */
package app.routing;

import app.core.Hit;
import app.core.Realizer;
import app.geom.Vector2;
import app.reflect.VertexRef;
import java.awt.geom.Point2D;

final class BendPointRouter implements Realizer {
   private Model graph;
   private boolean useStartNode;
   private boolean allowFallback;
   VertexRef edge;
   /**
    * Every intersectSegment call writes into this one shared point, which is read straight away to
    * build the returned vector.
    */
   Point2D.Double scratchPoint = new Point2D.Double();

   BendPointRouter(Model graph, boolean allowFallback, boolean useStartNode) {
      this.graph = graph;
      this.useStartNode = useStartNode;
      this.allowFallback = allowFallback;
   }

   public Vector2 routeAround(Hit hit, double dx, double dy, double dirX, double dirY) {
      boolean skip = Node.skipCheck;
      Node target;
      // useStartNode picks the edge's source node and otherwise its target node.
      if (this.useStartNode) {
         target = this.graph.getNode(this.edge.getSourceNode());
         if (skip) {
            target = this.graph.getNode(this.edge.getTargetNode());
         }
      } else {
         target = this.graph.getNode(this.edge.getTargetNode());
      }

      double centerX = target.getCenterX();
      double centerY = target.getCenterY();
      // An offset point that is already inside the node needs no routing, and the method gives
      // null.
      if (target.contains(centerX + dx, centerY + dy)) {
         return null;
      } else if (target.getX() == hit.getX() && target.getY() == hit.getY()) {
         // Probing starts 5 units back along the direction from the offset point, which is already
         // known to lie outside the node.
         double startX = centerX + dx - dirX * 5.0D;
         double startY = centerY + dy - dirY * 5.0D;
         // Probes advance 1 unit at a time up to twice this range. A 20 x 30 node gives range 40,
         // so at most 80 probes.
         double range = 10.0D + Math.max(target.getWidth(), target.getHeight());
         double hitX = centerX;
         double hitY = centerY;
         boolean found = false;
         double step = 0.0D;
         boolean inside;

         // Walk along the direction until the first point inside the node is hit.
         while (true) {
            if (step < range * 2.0D) {
               double probeX = startX + dirX * step;
               double probeY = startY + dirY * step;
               inside = target.contains(probeX, probeY);
               if (skip) {
                  break;
               }

               if (!inside) {
                  step += 1.0D;
                  continue;
               }

               hitX = probeX;
               hitY = probeY;
               // The segment for the exact intersection runs from the first inside probe to 2
               // units back, past the last outside probe 1 unit back, so it straddles the
               // boundary.
               startX = hitX - dirX * 2.0D;
               startY = hitY - dirY * 2.0D;
               found = true;
            }

            inside = found;
            break;
         }

         if (inside) {
            if (target.intersectSegment(hitX, hitY, startX, startY, this.scratchPoint)) {
               // The result is relative to the node center, like the incoming dx and dy.
               return new Vector2(this.scratchPoint.x - centerX, this.scratchPoint.y - centerY);
            } else {
               // If no crossing is found on that short segment, the offset comes back unchanged.
               return new Vector2(dx, dy);
            }
         } else {
            // When no probe within twice the range lands inside, allowFallback intersects the line
            // from the center to the offset point instead; otherwise the result is null.
            if (this.allowFallback) {
               if (target.intersectSegment(centerX, centerY, centerX + dx, centerY + dy, this.scratchPoint)) {
                  return new Vector2(this.scratchPoint.x - centerX, this.scratchPoint.y - centerY);
               }

               return new Vector2(dx, dy);
            }

            return null;
         }
      } else {
         return null;
      }
   }
}
