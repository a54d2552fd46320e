package app.routing;

import app.ui.Position;

/**
 * The end of an animated link as far as the animation has come: on the straight line from the
 * animation's start handle to the given position, at the animation's progress.
 */
class MappedPosition implements Position {
    private final AbstractLinkRealizer animation;
    private final Position position;

    MappedPosition(AbstractLinkRealizer animation, Position position) {
        this.animation = animation;
        this.position = position;
    }

    public double getSavedX() {
        return map(animation.startHandle.getSavedX(), position.getSavedX());
    }

    public double getSavedY() {
        return map(animation.startHandle.getSavedY(), position.getSavedY());
    }

    private double map(double from, double to) {
        return from + animation.progress * (to - from);
    }
}
