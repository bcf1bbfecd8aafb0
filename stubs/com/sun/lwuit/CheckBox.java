/*
 * Stand-in for the LWUIT toolkit's CheckBox: a Button with a box before its text, ticked while
 * selected; pressing it toggles the tick.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

public class CheckBox extends Button {
    private static final int BOX = 10;
    private boolean selected;

    public CheckBox(String text) {
        super(text);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    int leadWidth() {
        return BOX + 3;
    }

    void pressed() {
        selected = !selected;
        super.pressed();
    }

    void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
        int by = y + (h - BOX) / 2;
        g.g.setColor(s.getFgColor());
        g.g.drawRect(x, by, BOX, BOX);
        if (selected) {
            g.g.drawLine(x + 2, by + 5, x + 4, by + 8);
            g.g.drawLine(x + 4, by + 8, x + 8, by + 2);
        }
        super.paintContent(g, s, x, y, w, h);
    }
}
