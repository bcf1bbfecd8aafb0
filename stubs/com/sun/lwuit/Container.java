/*
 * Stand-in for the LWUIT toolkit's Container: holds components and places them by its layout.
 */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.Layout;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

public class Container extends Component {
    final Vector components = new Vector();
    private Layout layout = new BoxLayout(BoxLayout.Y_AXIS);

    public Container() {
    }

    public Container(Layout layout) {
        this.layout = layout;
    }

    /**
     * Gives a fixed transparent, unpadded style here, where LWUIT reads a container's style from
     * the theme.
     */
    Style createStyle(boolean selected) {
        Style s = super.createStyle(selected);
        s.setBgTransparency(0);
        s.setPadding(0, 0, 0, 0);
        return s;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component c) {
        addComponent(components.size(), c);
    }

    public void addComponent(int index, Component c) {
        c.parent = this;
        components.insertElementAt(c, index);
        repaint();
    }

    public void addComponent(Object constraint, Component c) {
        c.constraint = constraint;
        addComponent(c);
    }

    private Object[] constraints() {
        Object[] constraints = new Object[components.size()];
        for (int i = 0; i < constraints.length; i++) {
            constraints[i] = ((Component) components.elementAt(i)).constraint;
        }
        return constraints;
    }

    private int[][] sizes() {
        int[][] sizes = new int[components.size()][];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = ((Component) components.elementAt(i)).preferredSize();
        }
        return sizes;
    }

    int[] calcPreferredSize() {
        return layout.preferredSize(constraints(), sizes());
    }

    void layout() {
        Style s = getStyle();
        int[][] bounds = new int[components.size()][];
        layout.layout(constraints(), sizes(), x + s.getPadding(LEFT), y + s.getPadding(TOP),
                width - s.getPadding(LEFT) - s.getPadding(RIGHT), height - s.getPadding(TOP) - s.getPadding(BOTTOM), bounds);
        for (int i = 0; i < bounds.length; i++) {
            Component c = (Component) components.elementAt(i);
            if (bounds[i] != null) {
                c.setBounds(bounds[i][0], bounds[i][1], bounds[i][2], bounds[i][3]);
                c.layout();
            } else {
                c.setBounds(0, 0, 0, 0);
            }
        }
    }

    void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
        for (int i = 0; i < components.size(); i++) {
            ((Component) components.elementAt(i)).paint(g);
        }
    }

    /** Adds the focusable components inside this container to list, in the order they stand. */
    void focusables(Vector list) {
        for (int i = 0; i < components.size(); i++) {
            Component c = (Component) components.elementAt(i);
            if (c instanceof Container) {
                ((Container) c).focusables(list);
            } else if (c.isFocusable() && c.width > 0) {
                list.addElement(c);
            }
        }
    }

    /**
     * The scrollable setters have empty bodies here; in LWUIT they turn scrolling on or off along
     * that axis.
     */
    public void setScrollableX(boolean scrollable) {
    }

    public void setScrollableY(boolean scrollable) {
    }

    public void setScrollable(boolean scrollable) {
    }
}
