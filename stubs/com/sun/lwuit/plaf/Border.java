/*
 * Stand-in for the LWUIT toolkit's Border: an outline, square or round.
 */
package com.sun.lwuit.plaf;

public class Border {
    private final int arcWidth, arcHeight;

    private Border(int arcWidth, int arcHeight) {
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    static Border createLineBorder() {
        return new Border(0, 0);
    }

    /**
     * The outline flag is ignored here, so the outline is always drawn; LWUIT draws it only when
     * the flag is true.
     */
    public static Border createRoundBorder(int arcWidth, int arcHeight, boolean outline) {
        return new Border(arcWidth, arcHeight);
    }

    public void paint(javax.microedition.lcdui.Graphics g, int x, int y, int w, int h) {
        g.setColor(0x404040);
        g.drawRoundRect(x, y, w - 1, h - 1, arcWidth, arcHeight);
    }
}
