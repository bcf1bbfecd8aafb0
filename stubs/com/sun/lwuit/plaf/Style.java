/*
 * Stand-in for the LWUIT toolkit's Style: keeps the colours, background, border and spacing it
 * is given; the components paint from it.
 */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Image;

public class Style {
    public static final byte BACKGROUND_IMAGE_TILE_BOTH = 2;

    private int bgColor, fgColor;
    private int transparency = 255;
    private Image bgImage;
    private byte backgroundType;
    private Border border;
    private final int[] padding = {2, 2, 2, 2};
    private final int[] margin = new int[4];

    public Style(int fgColor, int bgColor, boolean bordered) {
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        border = bordered ? Border.createLineBorder() : null;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public int getFgColor() {
        return fgColor;
    }

    public void setBgTransparency(int transparency) {
        this.transparency = transparency;
    }

    public int getBgTransparency() {
        return transparency;
    }

    public void setBgImage(Image bgImage) {
        this.bgImage = bgImage;
    }

    public Image getBgImage() {
        return bgImage;
    }

    public void setBackgroundType(byte backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    public Border getBorder() {
        return border;
    }

    /** Sides in the order top, bottom, left, right. */
    public void setPadding(int top, int bottom, int left, int right) {
        padding[0] = top;
        padding[2] = bottom;
        padding[1] = left;
        padding[3] = right;
    }

    /** Sides in the order top, bottom, left, right. */
    public void setMargin(int top, int bottom, int left, int right) {
        margin[0] = top;
        margin[2] = bottom;
        margin[1] = left;
        margin[3] = right;
    }

    /** side is Component.TOP, LEFT, BOTTOM or RIGHT. */
    public int getPadding(int side) {
        return padding[side];
    }

    public int getMargin(int side) {
        return margin[side];
    }
}
