/*
 * Keeps edge paths orthogonal by making their end segments horizontal or vertical and by dragging
 * neighboring handles along when one handle moves. When a path has no handles, two bends are added
 * instead, placed at a midpoint that is rounded to the grid. Port anchors on the source and target
 * nodes serve as reference points wherever a handle has no neighbor. The mode bytes force
 * horizontal, force vertical, pick automatically, or only classify without moving anything.
 */
package app.routing;

class EdgeLayoutUtils {
   static final byte MODE_NONE = 0;
   static final byte MODE_HORIZONTAL = 1;
   static final byte MODE_VERTICAL = 2;
   static final byte MODE_AUTO = 3;

   private EdgeLayoutUtils() {
   }

   static void applyAutoMode(SnapListener snap, Path path, boolean atSource) {
      resolveMode(snap, path, atSource, MODE_AUTO);
   }

   /**
    * The anchor of this end's own port becomes the target point that is passed on.
    */
   static byte resolveMode(SnapListener snap, Path path, boolean atSource, byte mode) {
      PortSide side = atSource ? path.sourceSide() : path.targetSide();
      Node node = atSource ? path.sourceNode() : path.targetNode();
      double anchorX = side.anchorX(node);
      double anchorY = side.anchorY(node);
      return resolveModeAt(snap, path, anchorX, anchorY, atSource, mode);
   }

   /**
    * The order of steps matters. The end constraints adjust the requested x or y first. Neighbors
    * are then classified against the handle's old location, and the handle itself moves last.
    */
   static void moveSegmentHandle(Path path, int index, double x, double y) {
      boolean skip = Node.skipCheck;
      Handle handle;
      if (index == 0) {
         handle = path.firstHandle();
         PortSide side = path.sourceSide();
         Node node = path.sourceNode();
         double anchorX = side.anchorX(node);
         double anchorY = side.anchorY(node);
         // This keeps the end segment axis-parallel. With an anchor at (0,0) and a handle at
         // (50,10), 50 > 10, so the segment stays horizontal and y is forced to 0.
         if (Math.abs(handle.getX() - anchorX) > Math.abs(handle.getY() - anchorY)) {
            y = anchorY;
            if (skip) {
               x = anchorX;
            }
         } else {
            x = anchorX;
         }
      }

      if (index == path.handleCount() - 1) {
         handle = path.lastHandle();
         PortSide side = path.targetSide();
         Node node = path.targetNode();
         double anchorX = side.anchorX(node);
         double anchorY = side.anchorY(node);
         if (Math.abs(handle.getX() - anchorX) > Math.abs(handle.getY() - anchorY)) {
            y = anchorY;
            if (skip) {
               x = anchorX;
            }
         } else {
            x = anchorX;
         }
      }

      handle = path.handleAt(index);
      Handle neighbor;
      if (index > 0) {
         neighbor = path.handleAt(index - 1);
         // A neighbor that is farther vertically than horizontally forms a vertical segment, so it
         // takes the new x; otherwise it takes the new y.
         if (Math.abs(neighbor.getX() - handle.getX()) < Math.abs(neighbor.getY() - handle.getY())) {
            neighbor.setLocation(x, neighbor.getY());
            if (skip) {
               neighbor.setLocation(neighbor.getX(), y);
            }
         } else {
            neighbor.setLocation(neighbor.getX(), y);
         }
      }

      if (index < path.handleCount() - 1) {
         neighbor = path.handleAt(index + 1);
         if (Math.abs(neighbor.getX() - handle.getX()) < Math.abs(neighbor.getY() - handle.getY())) {
            neighbor.setLocation(x, neighbor.getY());
            if (skip) {
               neighbor.setLocation(neighbor.getX(), y);
            }
         } else {
            neighbor.setLocation(neighbor.getX(), y);
         }
      }

      handle.setLocation(x, y);
   }

   static void applyAutoModeAt(SnapListener snap, Path path, double x, double y, boolean atSource) {
      resolveModeAt(snap, path, x, y, atSource, MODE_AUTO);
   }

   // Makes the end segment axis-parallel; returns 1 for horizontal, 2 for vertical.
   static byte resolveModeAt(SnapListener snap, Path path, double x, double y, boolean atSource, byte mode) {
      // With handles present, only the end handle is moved, and no bends are added.
      if (path.handleCount() > 0) {
         Handle end = atSource ? path.firstHandle() : path.lastHandle();
         double neighborX;
         double neighborY;
         neighbor: {
            if (path.handleCount() > 1) {
               Handle next = path.handleAt(atSource ? 1 : path.handleCount() - 2);
               neighborX = next.getX();
               neighborY = next.getY();
               if (!Node.skipCheck) {
                  break neighbor;
               }
            }

            // With a single handle there is no next handle, so the opposite end's port anchor
            // serves as the neighbor.
            PortSide side = atSource ? path.targetSide() : path.sourceSide();
            Node node = atSource ? path.targetNode() : path.sourceNode();
            neighborX = side.anchorX(node);
            neighborY = side.anchorY(node);
         }

         double endX = end.getX();
         double endY = end.getY();
         // Forced modes win; in auto or none a tie goes vertical. For an end at (10,0) and a
         // neighbor at (10,80), 0 is not greater than 80, so the end becomes (10, y).
         if (MODE_HORIZONTAL != mode && (MODE_VERTICAL == mode || !(Math.abs(endX - neighborX) > Math.abs(endY - neighborY)))) {
            // MODE_NONE only reports the orientation and leaves the path as it is.
            if (MODE_NONE != mode) {
               end.setLocation(neighborX, y);
            }

            return MODE_VERTICAL;
         } else {
            if (MODE_NONE != mode) {
               end.setLocation(x, neighborY);
            }

            return MODE_HORIZONTAL;
         }
      } else {
         // With no handles, a Z-shaped route is made from two bends that meet the opposite end's
         // anchor halfway.
         PortSide side = atSource ? path.targetSide() : path.sourceSide();
         Node node = atSource ? path.targetNode() : path.sourceNode();
         double anchorX = side.anchorX(node);
         double anchorY = side.anchorY(node);
         double deltaX = anchorX - x;
         double deltaY = anchorY - y;
         double middle;
         if (MODE_HORIZONTAL != mode && (MODE_VERTICAL == mode || !(Math.abs(deltaX) > Math.abs(deltaY)))) {
            // If x already equals the anchor's x, the straight line is vertical and no bends are
            // needed. For (0,0) to an anchor at (40,100) with atSource set, the bends are (0,50)
            // and (40,50).
            if (MODE_NONE != mode && x != anchorX) {
               middle = roundToGrid(snap, y + deltaY * 0.5D);
               path.setBendPoint(atSource ? x : anchorX, middle);
               path.setBendPoint(atSource ? anchorX : x, middle);
            }

            return MODE_VERTICAL;
         } else {
            if (MODE_NONE != mode && y != anchorY) {
               middle = snapToGrid(snap, x + deltaX * 0.5D);
               path.setBendPoint(middle, atSource ? y : anchorY);
               path.setBendPoint(middle, atSource ? anchorY : y);
            }

            return MODE_HORIZONTAL;
         }
      }
   }

   /**
    * Rounds to the nearest multiple of the grid spacing, with halves going up. With spacing 20, 47
    * becomes 40, 50 becomes 60, and -30 becomes -20. Without a snapping listener the value comes
    * back unchanged.
    */
   protected static double snapToGrid(SnapListener snap, double value) {
      if (snap != null && snap.isSnapping()) {
         double spacing = snap.getGridSpacing();
         value /= spacing;
         value = Math.floor(value + 0.5D);
         value *= spacing;
      }

      return value;
   }

   /**
    * Gives the same result as snapToGrid; this one is used for the vertical midpoint and
    * snapToGrid for the horizontal one.
    */
   protected static double roundToGrid(SnapListener snap, double value) {
      if (snap != null && snap.isSnapping()) {
         double spacing = snap.getGridSpacing();
         value /= spacing;
         value = Math.floor(value + 0.5D);
         value *= spacing;
      }

      return value;
   }
}
