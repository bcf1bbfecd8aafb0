/*
 * Stand-in for the LWUIT toolkit's Graphics: what the components paint with, wrapping the
 * canvas's lcdui Graphics.
 */
package com.sun.lwuit;

public class Graphics {
    final javax.microedition.lcdui.Graphics g;

    Graphics(javax.microedition.lcdui.Graphics g) {
        this.g = g;
    }
}
