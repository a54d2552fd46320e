package app.ui;

/**
 * A point as it was saved.
 */
public interface Position {
    double getSavedX();

    double getSavedY();
}
