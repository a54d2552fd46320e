/*
 * Realizer for group nodes that holds the auto-resize flag, the closed state, a minimum size,
 * group insets and label insets. Whenever context.groupUpdater is set, size recalculation is
 * handed to that updater. setBounds, getBoundingBox, the inset setters and setGroupClosed work
 * through the boundsChanged flag or the updater, and a guard stops an update from re-entering
 * setBounds. createProviderMap builds the provider lookup for group nodes. readSettings and
 * writeSettings store the state in a fixed order behind a leading format byte.
 */
package app.graph.group;

import app.geom.DoubleInsets;
import app.routing.Edge;
import app.graph.HitTestContext;
import app.routing.RenderFlags;
import app.routing.ValueSource;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * A realizer for group nodes that keeps track of group-related properties.
 */
public class GroupNodeRealizer extends Edge implements GroupProperties {
    /**
     * A new realizer starts auto-resizing and open, with a minimum size of 100 by 80.
     */
    private boolean autoResize = true;
    private boolean groupClosed = false;
    private boolean boundsChanged = false;
    private double minWidth = 100;
    private double minHeight = 80;

    /**
     * Group insets start at zero on each side and label insets at 15.
     */
    private double insetLeft = 0.0;
    private double insetTop = 0.0;
    private double insetBottom = 0.0;
    private double insetRight = 0.0;
    private double labelInsetLeft = 15.0;
    private double labelInsetTop = 15.0;
    private double labelInsetBottom = 15.0;
    private double labelInsetRight = 15.0;

    /**
     * Guards {@link #setBounds} against reentrant calls.
     */
    private boolean inBoundsUpdate = false;

    public GroupNodeRealizer() {
        setAutoResize(true);
    }

    public GroupNodeRealizer(RenderFlags r) {
        super(r);
        // Group state is copied only when the source is itself a GroupNodeRealizer; for any other
        // source these fields keep their defaults.
        if (r instanceof GroupNodeRealizer) {
            copyFrom((GroupNodeRealizer) r);
        }
    }

    protected void copyFrom(Edge el) {
        // Auto-resize stays off while the base state, insets, sizes and closed state are copied,
        // and the source's value is restored only as the last step. Each inset setter also calls
        // the group updater when one is set.
        setAutoResize(false);
        super.copyFrom(el);
        if (el instanceof GroupNodeRealizer) {
            GroupNodeRealizer h = (GroupNodeRealizer)el;
            setGroupInsets(h.getGroupInsets());
            setLabelInsets(h.getLabelInsets());
            setMinWidth(h.getMinWidth());
            setMinHeight(h.getMinHeight());
            setGroupClosed(h.getGroupClosed());
            setAutoResize(h.getAutoResize());
        }
    }

    /**
     * Each key class is loaded once and cached in its static field. The first three keys share one
     * DefaultGroupProvider, and the other four share one GroupHitTester built on a single
     * HitTestContext.
     */
    public static Map createProviderMap() {
        Map map = getProviderFactory().newMapping();
        HitTestContext hitContext = new HitTestContext();
        GroupHitTester hitTester = new GroupHitTester(hitContext);
        DefaultGroupProvider groupProvider = new DefaultGroupProvider();
        map.put(dataClass == null ? (dataClass = loadClass("app.routing.group.d")) : dataClass, groupProvider);
        map.put(boundsClass == null ? (boundsClass = loadClass("app.routing.Bo")) : boundsClass, groupProvider);
        map.put(selectionClass == null ? (selectionClass = loadClass("app.routing.BS")) : selectionClass, groupProvider);
        map.put(placementClass == null ? (placementClass = loadClass("app.routing.Ps")) : placementClass, hitTester);
        map.put(layoutClass == null ? (layoutClass = loadClass("app.routing.NZ")) : layoutClass, hitTester);
        map.put(realizerClass == null ? (realizerClass = loadClass("app.routing.w1")) : realizerClass, hitTester);
        map.put(nodeStateClass == null ? (nodeStateClass = loadClass("app.routing.Nq")) : nodeStateClass, hitTester);
        return map;
    }
    static Class dataClass, boundsClass, selectionClass, placementClass, layoutClass, realizerClass, nodeStateClass;

    /**
     * A missing class becomes an unchecked NoClassDefFoundError, so createProviderMap needs no
     * checked exception.
     */
    static Class loadClass(String clazz) {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void setBounds(Rectangle2D d) {
        if (inBoundsUpdate) {
            // reentrance
            return;
        }
        // With an updater present, the bounds are marked changed and the update runs with the
        // guard set, so any setBounds call it makes returns at once and does nothing. The finally
        // block clears the guard even if the update throws. The requested bounds d are applied
        // only after the update.
        if (context.groupUpdater != null) {
            setBoundsChanged(true);
            try {
                inBoundsUpdate = true;
                context.groupUpdater.update(this);
            } finally {
                inBoundsUpdate = false;
            }
        }
        super.setBounds(d);
    }

    public boolean getAutoResize() {
        return autoResize;
    }

    public void setAutoResize(boolean autoResize) {
        this.autoResize = autoResize;
    }

    public boolean getGroupClosed() {
        return groupClosed;
    }

    public boolean getBoundsChanged() {
        return boundsChanged;
    }

    public void setBoundsChanged(boolean b) {
        boundsChanged = b;
    }

    public double getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(double minWidth) {
        this.minWidth = minWidth;
    }

    public double getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(double minHeight) {
        this.minHeight = minHeight;
    }

    public RenderFlags createCopy(RenderFlags r) {
        return new GroupNodeRealizer(r);
    }

    public void setGroupClosed(boolean closeGroup) {
        // Only a real change has any effect. Closing raises each minimum to the primary value
        // source's size where that is larger, then shrinks the frame to the minimum: with minWidth
        // 100 and a source width of 140, minWidth becomes 140 and the frame is 140 wide. Opening
        // stores the current width and height as the new minimum.
        if (groupClosed != closeGroup) {
            groupClosed = closeGroup;
            if (closeGroup) {
                ValueSource data = getValueSource();
                if (data != null) {
                    double w = data.getPrimary().getWidth();
                    double h = data.getPrimary().getHeight();
                    if (minWidth < w) {
                        minWidth = w;
                    }
                    if (minHeight < h) {
                        minHeight = h;
                    }
                }
                super.setFrame(x, y, minWidth, minHeight);
            } else {
                minWidth = width;
                minHeight = height;
            }
            setBoundsChanged(true);
            notifyChanged();
        }
    }

    public Rectangle2D.Double getBoundingBox() {
        // A pending bounds change is resolved by the updater before the box is read; the flag
        // itself is not cleared here.
        if (getBoundsChanged() && context.groupUpdater != null) {
            context.groupUpdater.update(this);
            notifyChanged();
        }
        return super.getBoundingBox();
    }

    public DoubleInsets getGroupInsets() {
        return new DoubleInsets(insetLeft, insetBottom, insetTop, insetRight);
    }

    public DoubleInsets getLabelInsets() {
        return new DoubleInsets(labelInsetLeft, labelInsetBottom, labelInsetTop, labelInsetRight);
    }

    public static GroupPainter createDefaultPainter() {
        return new DefaultGroupPainter();
    }

    private GroupNodeHandler groupHandler;

    public NodeHandler getHandler() {
        // One handler is created lazily and reused while an updater is set. Without an updater the
        // cached handler is dropped, so a new one is built when an updater is set again.
        if (context.groupUpdater != null) {
            if (groupHandler == null) {
                groupHandler = new GroupNodeHandler(this);
            }
            return groupHandler;
        }
        groupHandler = null;
        return super.getHandler();
    }

    public void setLabelInsets(Insets insets) {
        setLabelInsets(new DoubleInsets(insets));
    }

    public void setLabelInsets(DoubleInsets insets) {
        // Both inset setters store all four sides first and then let the updater, if one is set,
        // recompute the group.
        labelInsetTop = insets.top;
        labelInsetLeft = insets.left;
        labelInsetBottom = insets.bottom;
        labelInsetRight = insets.right;
        if (context.groupUpdater != null) {
            context.groupUpdater.update(this);
        }
    }

    public void setGroupInsets(Insets insets) {
        setGroupInsets(new DoubleInsets(insets));
    }

    public void setGroupInsets(DoubleInsets insets) {
        insetLeft = insets.left;
        insetTop = insets.top;
        insetRight = insets.right;
        insetBottom = insets.bottom;
        if (context.groupUpdater != null) {
            context.groupUpdater.update(this);
        }
    }

    /**
     * Values are written straight into the fields, bypassing the setters, so no updater call and
     * no minimum-size adjustment take place. Any leading byte other than 0 raises
     * ConfigurationException.
     */
    public void readSettings(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            byte b = in.readByte();
            switch (b) {
                case 0:  {
                    super.readSettings(in);
                    autoResize = in.readBoolean();
                    minHeight = in.readDouble();
                    minWidth = in.readDouble();
                    insetTop = in.readDouble();
                    insetBottom = in.readDouble();
                    insetLeft = in.readDouble();
                    insetRight = in.readDouble();
                    labelInsetTop = in.readDouble();
                    labelInsetBottom = in.readDouble();
                    labelInsetLeft = in.readDouble();
                    labelInsetRight = in.readDouble();
                    groupClosed = in.readBoolean();
                    break;
                }
                default: {
                    throw new app.io.ConfigurationException();
                }
            }
        } catch (IOException e) {
            throw e;
        }
    }

    public void writeSettings(ObjectOutputStream out) throws IOException {
        // This order must match readSettings exactly: format byte 0, base settings, autoResize,
        // minHeight, minWidth, group insets top, bottom, left and right, label insets in the same
        // order, then groupClosed.
        out.writeByte(0);

        super.writeSettings(out);
        out.writeBoolean(autoResize);
        out.writeDouble(minHeight);
        out.writeDouble(minWidth);
        out.writeDouble(insetTop);
        out.writeDouble(insetBottom);
        out.writeDouble(insetLeft);
        out.writeDouble(insetRight);
        out.writeDouble(labelInsetTop);
        out.writeDouble(labelInsetBottom);
        out.writeDouble(labelInsetLeft);
        out.writeDouble(labelInsetRight);
        out.writeBoolean(groupClosed);
    }

}
