/*
 * Stand-in for the LWUIT toolkit's Label: an icon and a text placed by alignment and text
 * position; the text can scroll as a ticker.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

import java.util.Timer;
import java.util.TimerTask;

public class Label extends Component {
    private static final int GAP = 2;

    private String text = "";
    private Image icon;
    private int alignment = LEFT, textPosition = RIGHT;
    private boolean tickerEnabled = true;
    private int tickerShift = -1;

    public Label() {
    }

    public Label(String text) {
        this.text = text;
    }

    public Label(Image icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
        repaint();
    }

    Image iconToPaint() {
        return icon;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
    }

    public void setTickerEnabled(boolean tickerEnabled) {
        this.tickerEnabled = tickerEnabled;
    }

    /** Scrolls the text by two pixels every delay ms while the ticker is enabled. */
    public void startTicker(long delay, boolean rightToLeft) {
        // The rightToLeft argument is not read, so the text always enters at the right edge and
        // moves left. LWUIT scrolls it the other way when the argument is false.
        tickerShift = 0;
        new Timer().schedule(new TimerTask() {
            public void run() {
                if (tickerEnabled) {
                    tickerShift += 2;
                    repaint();
                }
            }
        }, delay, delay);
    }

    /** Width of what stands before the icon and text (CheckBox's box). */
    int leadWidth() {
        return 0;
    }

    private boolean vertical() {
        return textPosition == TOP || textPosition == BOTTOM;
    }

    int[] calcPreferredSize() {
        Image ic = iconToPaint();
        int iw = ic == null ? 0 : ic.getWidth(), ih = ic == null ? 0 : ic.getHeight();
        int tw = text.length() == 0 ? 0 : font().stringWidth(text), th = text.length() == 0 ? 0 : font().getHeight();
        int gap = iw > 0 && tw > 0 ? GAP : 0;
        if (vertical()) {
            return new int[] {leadWidth() + Math.max(iw, tw), Math.max(ih + gap + th, font().getHeight())};
        }
        return new int[] {leadWidth() + iw + gap + tw, Math.max(ih, Math.max(th, font().getHeight()))};
    }

    void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
        javax.microedition.lcdui.Graphics lg = g.g;
        int[] size = calcPreferredSize();
        int cx = alignment == CENTER ? x + (w - size[0]) / 2 : alignment == RIGHT ? x + w - size[0] : x;
        int cy = y + (h - size[1]) / 2;
        cx += leadWidth();
        Image ic = iconToPaint();
        int iw = ic == null ? 0 : ic.getWidth(), ih = ic == null ? 0 : ic.getHeight();
        int tw = text.length() == 0 ? 0 : font().stringWidth(text);
        int gap = iw > 0 && tw > 0 ? GAP : 0;
        int tx = cx, ty = cy;
        if (vertical()) {
            int contentW = size[0] - leadWidth();
            if (ic != null) {
                lg.drawImage(ic.img, cx + (contentW - iw) / 2, textPosition == BOTTOM ? cy : cy + size[1] - ih, 0);
            }
            tx = cx + (contentW - tw) / 2;
            ty = textPosition == BOTTOM ? cy + ih + gap : cy;
        } else {
            if (ic != null) {
                lg.drawImage(ic.img, textPosition == RIGHT ? cx : cx + tw + gap, y + (h - ih) / 2, 0);
            }
            tx = textPosition == RIGHT ? cx + iw + gap : cx;
            ty = y + (h - font().getHeight()) / 2;
        }
        if (tickerShift >= 0 && tickerEnabled) {
            tx = x + w - tickerShift % (w + tw);
        }
        lg.setFont(font());
        lg.setColor(s.getFgColor());
        lg.drawString(text, tx, ty, 0);
    }
}
