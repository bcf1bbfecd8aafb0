/*
 * Stand-in for the LWUIT toolkit's Image: a PNG resource held as an lcdui Image.
 */
package com.sun.lwuit;

import java.io.IOException;

public class Image {
    final javax.microedition.lcdui.Image img;

    private Image(javax.microedition.lcdui.Image img) {
        this.img = img;
    }

    public static Image createImage(String path) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(path));
    }

    public int getWidth() {
        return img.getWidth();
    }

    int getHeight() {
        return img.getHeight();
    }

    /**
     * A new image of the given width, its height scaled to keep the aspect (nearest pixel).
     */
    public Image scaledWidth(int width) {
        int w = img.getWidth(), h = img.getHeight();
        int height = Math.max(1, h * width / w);
        int[] src = new int[w * h];
        img.getRGB(src, 0, w, 0, 0, w, h);
        int[] dst = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                dst[y * width + x] = src[(y * h / height) * w + x * w / width];
            }
        }
        return new Image(javax.microedition.lcdui.Image.createRGBImage(dst, width, height, true));
    }
}
