package app.routing;

import javax.swing.JComponent;

/**
 * Navigates a view: scrolls its centre and, when the client property
 * "Overview.AllowKeyboardNavigation" is Boolean.TRUE, answers the arrow and numpad plus and
 * minus keys.
 */
public class OverviewPanel extends JComponent {
    final Canvas view;

    public OverviewPanel(Canvas view) {
        this.view = view;
        setFocusable(true);
        addKeyListener(new OverviewKeyListener(this));
    }

    /**
     * Centres the view on (x, y) at once and refreshes it; the duration (seconds) is not animated.
     */
    public void scrollTo(double x, double y, double duration) {
        view.setCenter(x, y);
        view.refresh();
    }
}
