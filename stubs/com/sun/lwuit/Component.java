/*
 * Stand-in for the LWUIT toolkit's Component: bounds, styles, focus and painting of one piece of
 * a form.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

import javax.microedition.lcdui.Font;

public class Component {
    public static final int TOP = 0, LEFT = 1, BOTTOM = 2, RIGHT = 3, CENTER = 4;

    int x, y, width, height;
    private int preferredW = -1, preferredH = -1;
    private Style style, selectedStyle;
    private boolean focusable, focus;
    Component nextUp, nextDown, nextLeft, nextRight;
    Container parent;
    Object constraint;

    static Font font() {
        return Font.getDefaultFont();
    }

    /**
     * The colours are fixed in this stub, whereas LWUIT builds styles from the theme for the
     * component's UIID.
     */
    Style createStyle(boolean selected) {
        return new Style(0x000000, selected ? 0xffeeff : 0xffffff, false);
    }

    public Style getStyle() {
        if (style == null) {
            style = createStyle(false);
        }
        return style;
    }

    public Style getSelectedStyle() {
        if (selectedStyle == null) {
            selectedStyle = createStyle(true);
        }
        return selectedStyle;
    }

    /**
     * Ignored in this stub; LWUIT sets the UIID and reloads the component's styles from the theme.
     */
    public void setUIID(String uiid) {
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    boolean isFocusable() {
        return focusable;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    boolean hasFocus() {
        return focus;
    }

    public void setNextFocusUp(Component c) {
        nextUp = c;
    }

    public void setNextFocusDown(Component c) {
        nextDown = c;
    }

    public void setNextFocusLeft(Component c) {
        nextLeft = c;
    }

    public void setNextFocusRight(Component c) {
        nextRight = c;
    }

    public void setPreferredW(int w) {
        preferredW = w;
    }

    public void setPreferredH(int h) {
        preferredH = h;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The preferred {width, height}: what setPreferredW/H gave, else the computed size. */
    final int[] preferredSize() {
        int[] size = calcPreferredSize();
        Style s = getStyle();
        size[0] = preferredW >= 0 ? preferredW : size[0] + s.getPadding(LEFT) + s.getPadding(RIGHT);
        size[1] = preferredH >= 0 ? preferredH : size[1] + s.getPadding(TOP) + s.getPadding(BOTTOM);
        return size;
    }

    /** The content's size, padding left out. */
    int[] calcPreferredSize() {
        return new int[2];
    }

    /** Run by FIRE on the focused component or by a tap on it. */
    void pressed() {
    }

    void layout() {
    }

    void repaint() {
        if (Display.display != null) {
            Display.display.repaint();
        }
    }

    void paint(Graphics g) {
        javax.microedition.lcdui.Graphics lg = g.g;
        Style s = focus ? getSelectedStyle() : getStyle();
        int cx = lg.getClipX(), cy = lg.getClipY(), cw = lg.getClipWidth(), ch = lg.getClipHeight();
        lg.clipRect(x, y, width, height);
        if (s.getBgTransparency() != 0) {
            lg.setColor(s.getBgColor());
            lg.fillRect(x, y, width, height);
        }
        Image bg = s.getBgImage();
        if (bg != null) {
            for (int ty = y; ty < y + height; ty += bg.getHeight()) {
                for (int tx = x; tx < x + width; tx += bg.getWidth()) {
                    lg.drawImage(bg.img, tx, ty, 0);
                }
            }
        }
        lg.setColor(s.getFgColor());
        paintContent(g, s, x + s.getPadding(LEFT), y + s.getPadding(TOP),
                width - s.getPadding(LEFT) - s.getPadding(RIGHT), height - s.getPadding(TOP) - s.getPadding(BOTTOM));
        if (s.getBorder() != null) {
            s.getBorder().paint(lg, x, y, width, height);
        }
        // The red double frame that marks focus exists only in this stub; LWUIT shows focus
        // through the selected style alone.
        if (focus && focusable) {
            lg.setColor(0xff0000);
            lg.drawRect(x, y, width - 1, height - 1);
            lg.drawRect(x + 1, y + 1, width - 3, height - 3);
        }
        lg.setClip(cx, cy, cw, ch);
    }

    /** Paints what lies inside the padding. */
    void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
    }
}
