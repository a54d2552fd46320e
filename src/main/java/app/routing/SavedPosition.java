/*
 * Records a node's location when constructed and later either moves the node to the origin and
 * marks it fixed, or puts it back at the recorded point.
 */
package app.routing;

import app.ui.Position;

final class SavedPosition implements Position, Restorable {
   private final double savedX;
   private final double savedY;
   private final Node target;
   private final PositionSnapshot snapshot;

   SavedPosition(PositionSnapshot snapshot, Node target) {
      this.snapshot = snapshot;
      this.savedX = target.getX();
      this.savedY = target.getY();
      this.target = target;
   }

   public double getSavedX() {
      return this.savedX;
   }

   public double getSavedY() {
      return this.savedY;
   }

   /**
    * Moves the node to (0,0) and sets it fixed. The recorded coordinates stay as they were.
    */
   public void resetPosition() {
      this.target.setLocation(0.0D, 0.0D);
      this.target.setFixed(true);
   }

   /**
    * Sets only the location, so a fixed flag set by resetPosition stays in place.
    */
   public void restorePosition() {
      this.target.setLocation(this.savedX, this.savedY);
   }
}
