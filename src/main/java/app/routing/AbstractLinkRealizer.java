/*
 * Drives an animated link realizer: each update advances the progression and then copies the two
 * coordinate handles and the saved points of the start and end positions into a six-slot bounds
 * array. The constructor does not set the state field, so it must be assigned before the first
 * update. dispose hands that state back to the selection, if one exists, and to the model, then
 * clears it before the Mover superclass disposes.
 */
package app.routing;

import app.ui.Coordinate;
import app.ui.Position;
import app.ui.Progression;

abstract class AbstractLinkRealizer extends Mover {
   final RealizerHost owner;
   final Model graph;
   final Coordinate xHandle;
   final Coordinate yHandle;
   final Position startHandle;
   final Position endHandle;
   final Progression progression;
   final Selection selection;
   /**
    * Shared by update, fillBounds and dispose, and null again once dispose has run.
    */
   BoundsState state;
   boolean active;
   SnapListener listener;

   AbstractLinkRealizer(RealizerHost owner, Model graph, Coordinate xHandle, Coordinate yHandle, Position startHandle, Position endHandle, Progression progression, Restorable restorable, long duration, Selection selection, SnapListener listener) {
      super(restorable, duration);
      this.owner = owner;
      this.graph = graph;
      this.xHandle = xHandle;
      this.yHandle = yHandle;
      this.startHandle = startHandle;
      // The end handle is wrapped in a MappedPosition bound to this realizer, so fillBounds reads
      // the end point's saved coordinates through that wrapper and not from the position that was
      // passed in.
      this.endHandle = new MappedPosition(this, endHandle);
      this.progression = progression;
      this.selection = selection;
      this.active = true;
      this.listener = listener;
   }

   /**
    * The progression advances first, so the bounds written next reflect the new progress.
    */
   public void update(double progress) {
      this.progression.advance(progress);
      this.fillBounds(this.state);
   }

   public void dispose() {
      // A null selection is allowed and simply skips this step; the model release below always
      // runs.
      if (this.selection != null) {
         this.selection.remove(this.state);
      }

      this.graph.releaseState(this.state);
      this.state = null;
      super.dispose();
   }

   /**
    * The slot layout is fixed: 0 and 1 hold the x and y coordinate handle values, 2 and 3 the
    * start point, and 4 and 5 the end point.
    */
   void fillBounds(BoundsState bounds) {
      BoundsState.valuesOf(bounds)[0] = this.xHandle.value();
      BoundsState.valuesOf(bounds)[1] = this.yHandle.value();
      BoundsState.valuesOf(bounds)[2] = this.startHandle.getSavedX();
      BoundsState.valuesOf(bounds)[3] = this.startHandle.getSavedY();
      BoundsState.valuesOf(bounds)[4] = this.endHandle.getSavedX();
      BoundsState.valuesOf(bounds)[5] = this.endHandle.getSavedY();
   }
}
