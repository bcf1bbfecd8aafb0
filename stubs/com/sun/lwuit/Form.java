/*
 * Stand-in for the LWUIT toolkit's Form: the screen-sized container that Display shows, with a
 * title bar, focus moved by the arrows, FIRE and taps that press components, and scrolling
 * where the content is taller than the screen.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class Form extends Container {
    final String title;
    private int scrollY;
    private Component focused;

    public Form() {
        this(null);
    }

    public Form(String title) {
        this.title = title;
        setBounds(0, 0, Display.display.getWidth(), Display.display.getHeight());
    }

    Style createStyle(boolean selected) {
        Style s = super.createStyle(selected);
        s.setBgTransparency(255);
        return s;
    }

    public void show() {
        Display.show(this);
    }

    private int titleHeight() {
        return title == null ? 0 : font().getHeight() + 4;
    }

    /** Lays the content out below the title, at least as tall as the rest of the screen. */
    void layoutForm() {
        int top = titleHeight(), view = Display.display.getHeight() - top;
        int contentHeight = Math.max(view, preferredSize()[1]);
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - view));
        setBounds(0, top - scrollY, Display.display.getWidth(), contentHeight);
        layout();
    }

    void paintScreen(Graphics g) {
        focused();
        paint(g);
        if (title != null) {
            // The title is drawn in fixed colours with the form's own font, where LWUIT shows it
            // as a Label styled by the theme.
            g.g.setColor(0x203050);
            g.g.fillRect(0, 0, width, titleHeight());
            g.g.setColor(0xffffff);
            g.g.setFont(font());
            g.g.drawString(title, (width - font().stringWidth(title)) / 2, 2, 0);
        }
    }

    /** The focusable components, laid out, from the top down and then left to right. */
    Vector focusOrder() {
        layoutForm();
        Vector list = new Vector();
        focusables(list);
        for (int i = 1; i < list.size(); i++) {
            Component c = (Component) list.elementAt(i);
            int j = i;
            while (j > 0 && before(c, (Component) list.elementAt(j - 1))) {
                j--;
            }
            list.removeElementAt(i);
            list.insertElementAt(c, j);
        }
        return list;
    }

    private static boolean before(Component a, Component b) {
        return a.y < b.y || (a.y == b.y && a.x < b.x);
    }

    /** The focused component; the first focusable one until focus is moved. */
    Component focused() {
        Vector order = focusOrder();
        if ((focused == null || !order.contains(focused)) && !order.isEmpty()) {
            focused = (Component) order.elementAt(0);
            focused.setFocus(true);
        }
        return focused;
    }

    void setFocused(Component c) {
        if (focused != null) {
            focused.setFocus(false);
        }
        focused = c;
        c.setFocus(true);
        int top = titleHeight(), bottom = Display.display.getHeight();
        if (c.y < top) {
            scrollY -= top - c.y;
        } else if (c.y + c.height > bottom) {
            scrollY += Math.min(c.y - top, c.y + c.height - bottom);
        }
    }

    public void keyPressed(int keyCode) {
        int action = Display.display.getGameAction(keyCode);
        Component current = focused();
        if (action == Canvas.FIRE) {
            if (current != null) {
                // FIRE presses the focused component as soon as the key goes down, where an LWUIT
                // Button fires its action when the key is released.
                current.pressed();
            }
            return;
        }
        Component next = null;
        int step = 0;
        if (action == Canvas.UP || action == Canvas.LEFT) {
            step = -1;
            next = current == null ? null : action == Canvas.UP ? current.nextUp : current.nextLeft;
        } else if (action == Canvas.DOWN || action == Canvas.RIGHT) {
            step = 1;
            next = current == null ? null : action == Canvas.DOWN ? current.nextDown : current.nextRight;
        }
        if (next == null && current != null) {
            Vector order = focusOrder();
            int i = order.indexOf(current) + step;
            if (step != 0 && i >= 0 && i < order.size()) {
                next = (Component) order.elementAt(i);
            }
        }
        if (next != null) {
            setFocused(next);
        } else if (action == Canvas.UP || action == Canvas.DOWN) {
            scrollY += step * (Display.display.getHeight() / 3);
        }
    }

    public void pointerPressed(int x, int y) {
        Vector order = focusOrder();
        for (int i = order.size() - 1; i >= 0 && y >= titleHeight(); i--) {
            Component c = (Component) order.elementAt(i);
            if (x >= c.x && x < c.x + c.width && y >= c.y && y < c.y + c.height) {
                setFocused(c);
                // A tap likewise presses the component on pointer down, where an LWUIT Button acts
                // on pointer release.
                c.pressed();
                return;
            }
        }
    }
}
