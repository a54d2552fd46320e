/*
 * Moves a node in a straight line from its stored start point toward the target's saved point as
 * progress goes from 0 to 1.
 */
package app.routing;

import app.ui.Position;

final class AnimatedPointMover extends PointMover {
   public AnimatedPointMover(Node node, Position target, Restorable restorable, long duration, Selection selection) {
      super(node, target, restorable, duration, selection);
   }

   public void setProgress(double progress) {
      // The two weights always sum to 1; with progress 0.25 the new x is 0.75 * startX + 0.25 *
      // targetX.
      double remaining = 1.0D - progress;
      this.node.setLocation(remaining * this.startX + progress * this.target.getSavedX(), remaining * this.startY + progress * this.target.getSavedY());
   }
}
