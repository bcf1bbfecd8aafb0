/*
 * Stand-in for the LWUIT toolkit's Dialog: a Form packed to its content and painted over the
 * form it came from, which is shown again when the timeout ends.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.util.Timer;
import java.util.TimerTask;

public class Dialog extends Form {
    public static final int TYPE_INFO = 3;

    private long timeout;
    private int dialogType;
    private Label titleComponent;
    private Form previous;

    Style createStyle(boolean selected) {
        Style s = super.createStyle(selected);
        s.setBorder(Border.createRoundBorder(6, 6, false));
        s.setPadding(4, 4, 4, 4);
        return s;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setTitleComponent(Label title) {
        titleComponent = title;
    }

    /** Shows the dialog at the size of its content, centred; returns at once. */
    public void showPacked(String position, boolean modal) {
        // The position and modal arguments are not read here. LWUIT packs the dialog at the given
        // BorderLayout position and, when modal, blocks the caller until the dialog is disposed.
        previous = Display.display.current;
        show();
        if (timeout > 0) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    timer.cancel();
                    if (Display.display.current == Dialog.this) {
                        previous.show();
                    }
                }
            }, timeout);
        }
    }

    void layoutForm() {
        int[] content = preferredSize();
        int[] top = titleComponent == null ? new int[2] : titleComponent.preferredSize();
        int w = Math.min(Display.display.getWidth(), Math.max(content[0], top[0]));
        int x = (Display.display.getWidth() - w) / 2;
        int y = (Display.display.getHeight() - content[1] - top[1]) / 2;
        if (titleComponent != null) {
            titleComponent.setBounds(x, y, w, top[1]);
        }
        setBounds(x, y + top[1], w, content[1]);
        layout();
    }

    void paintScreen(Graphics g) {
        if (previous != null) {
            previous.paintScreen(g);
        }
        layoutForm();
        if (titleComponent != null) {
            titleComponent.paint(g);
        }
        paint(g);
    }
}
