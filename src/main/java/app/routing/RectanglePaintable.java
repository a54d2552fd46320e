/*
 * Adapts a label and a fixed rectangle to Paintable, so painting and bounds both go to the label
 * with that same rectangle.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectanglePaintable implements Paintable {
   private final Rectangle2D rect;
   private final Label label;

   RectanglePaintable(Label label, Rectangle2D rect) {
      this.label = label;
      this.rect = rect;
   }

   public void paint(Graphics2D graphics) {
      this.label.paintLabel(graphics, this.rect);
   }

   public Rectangle getBounds() {
      return this.label.computeBounds(this.rect);
   }
}
