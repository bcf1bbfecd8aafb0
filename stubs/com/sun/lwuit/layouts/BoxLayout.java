/*
 * Stand-in for the LWUIT toolkit's BoxLayout: components in a row (X_AXIS) or a column (Y_AXIS)
 * by their preferred sizes, stretched across the other axis.
 */
package com.sun.lwuit.layouts;

public class BoxLayout extends Layout {
    public static final int X_AXIS = 1, Y_AXIS = 2;

    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }

    public void layout(Object[] constraints, int[][] sizes, int x, int y, int w, int h, int[][] bounds) {
        for (int i = 0; i < constraints.length; i++) {
            if (axis == X_AXIS) {
                bounds[i] = new int[] {x, y, sizes[i][0], h};
                x += sizes[i][0];
            } else {
                bounds[i] = new int[] {x, y, w, sizes[i][1]};
                y += sizes[i][1];
            }
        }
    }

    public int[] preferredSize(Object[] constraints, int[][] sizes) {
        int along = axis == X_AXIS ? 0 : 1;
        int[] size = new int[2];
        for (int i = 0; i < sizes.length; i++) {
            size[along] += sizes[i][along];
            size[1 - along] = Math.max(size[1 - along], sizes[i][1 - along]);
        }
        return size;
    }
}
