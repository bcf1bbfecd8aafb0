/*
 * Stand-in for the LWUIT toolkit's Display (LWUIT is served by no registry): one full-screen
 * lcdui Canvas that paints the shown Form and hands it the canvas's keys and taps.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

public class Display extends Canvas {
    static Display display;
    Form current;
    private javax.microedition.lcdui.Display lcdui;

    public static void init(MIDlet midlet) {
        display = new Display();
        display.setFullScreenMode(true);
        display.lcdui = javax.microedition.lcdui.Display.getDisplay(midlet);
        display.lcdui.setCurrent(display);
    }

    public static Display getInstance() {
        return display;
    }

    /** Runs r on the event thread that also hands out the keys and taps, after those queued. */
    public void callSerially(Runnable r) {
        lcdui.callSerially(r);
    }

    public Form getCurrent() {
        return current;
    }

    static void show(Form form) {
        display.current = form;
        display.repaint();
    }

    protected void paint(javax.microedition.lcdui.Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (current != null) {
            current.paintScreen(new Graphics(g));
        }
    }

    protected void keyPressed(int keyCode) {
        if (current != null) {
            current.keyPressed(keyCode);
            repaint();
        }
    }

    protected void pointerPressed(int x, int y) {
        if (current != null) {
            current.pointerPressed(x, y);
            repaint();
        }
    }
}
