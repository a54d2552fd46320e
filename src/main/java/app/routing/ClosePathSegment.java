/*
 * A path segment for a close command: every coordinate-count method reports 4 whatever array or
 * transform it receives, and appending it only closes the given GeneralPath.
 */
package app.routing;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class ClosePathSegment extends PathSegment {
   public int coordCount(double[] coords) {
      return 4;
   }

   public int coordCount(float[] coords) {
      return 4;
   }

   int transformedCoordCount(double[] coords, AffineTransform transform) {
      return 4;
   }

   int transformedCoordCount(float[] coords, AffineTransform transform) {
      return 4;
   }

   public void appendClose(GeneralPath path) {
      path.closePath();
   }

   public int numCoords() {
      return 4;
   }
}
