package app.routing;

import app.ui.Position;

/**
 * Moves a node from where it stood when the mover was made toward a target point; setProgress
 * places it for each step.
 */
abstract class PointMover extends Mover {
    final Node node;
    final double startX;
    final double startY;
    final Position target;
    /**
     * The selection that made this mover.
     */
    final Selection selection;

    PointMover(Node node, Position target, Restorable restorable, long duration, Selection selection) {
        super(restorable, duration);
        this.node = node;
        this.startX = node.getX();
        this.startY = node.getY();
        this.target = target;
        this.selection = selection;
    }

    public void update(double progress) {
        setProgress(progress);
    }

    public abstract void setProgress(double progress);
}
