/*
 * Stand-in for the LWUIT toolkit's TextArea: text wrapped at spaces to its width.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

import java.util.Vector;

public class TextArea extends Component {
    private final int rows, columns;
    private String text = "";
    private boolean editable = true, growByContent, singleLine;

    public TextArea(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setGrowByContent(boolean growByContent) {
        this.growByContent = growByContent;
    }

    public void setSingleLineTextArea(boolean singleLine) {
        this.singleLine = singleLine;
    }

    private Vector lines(int w) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            String word = text.substring(start, end < 0 ? text.length() : end + 1);
            start += word.length();
            if (line.length() > 0 && font().stringWidth(line + word.trim()) > w) {
                lines.addElement(line);
                line = "";
            }
            line += word;
        }
        lines.addElement(line);
        return lines;
    }

    int[] calcPreferredSize() {
        Style s = getStyle();
        // The preferred width is the screen width less the padding, and columns is ignored. LWUIT
        // derives a TextArea's preferred width from its column count.
        int w = Display.display.getWidth() - s.getPadding(LEFT) - s.getPadding(RIGHT);
        int n = singleLine ? 1 : growByContent ? Math.max(rows, lines(w).size()) : rows;
        return new int[] {w, n * font().getHeight()};
    }

    void paintContent(Graphics g, Style s, int x, int y, int w, int h) {
        Vector lines = lines(w);
        g.g.setFont(font());
        for (int i = 0; i < lines.size(); i++) {
            g.g.drawString((String) lines.elementAt(i), x, y + i * font().getHeight(), 0);
        }
    }
}
