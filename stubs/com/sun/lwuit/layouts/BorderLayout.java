/*
 * Stand-in for the LWUIT toolkit's BorderLayout: North and South across the top and bottom at
 * their preferred heights, West and East at their preferred widths, Center the rest.
 */
package com.sun.lwuit.layouts;

public class BorderLayout extends Layout {
    public static final String CENTER = "Center", NORTH = "North", SOUTH = "South", EAST = "East", WEST = "West";

    private static int[] find(Object[] constraints, int[][] sizes, String place) {
        for (int i = 0; i < constraints.length; i++) {
            // A component added with a null constraint matches no place here and gets no bounds,
            // unlike LWUIT's BorderLayout, which throws when such a component is added.
            if (place.equals(constraints[i])) {
                return new int[] {i, sizes[i][0], sizes[i][1]};
            }
        }
        return new int[] {-1, 0, 0};
    }

    public void layout(Object[] constraints, int[][] sizes, int x, int y, int w, int h, int[][] bounds) {
        int[] n = find(constraints, sizes, NORTH), s = find(constraints, sizes, SOUTH);
        int[] west = find(constraints, sizes, WEST), e = find(constraints, sizes, EAST);
        int[] c = find(constraints, sizes, CENTER);
        int middle = h - n[2] - s[2];
        place(bounds, n, x, y, w, n[2]);
        place(bounds, s, x, y + h - s[2], w, s[2]);
        place(bounds, west, x, y + n[2], west[1], middle);
        place(bounds, e, x + w - e[1], y + n[2], e[1], middle);
        place(bounds, c, x + west[1], y + n[2], w - west[1] - e[1], middle);
    }

    private static void place(int[][] bounds, int[] part, int x, int y, int w, int h) {
        if (part[0] >= 0) {
            bounds[part[0]] = new int[] {x, y, w, h};
        }
    }

    public int[] preferredSize(Object[] constraints, int[][] sizes) {
        int[] n = find(constraints, sizes, NORTH), s = find(constraints, sizes, SOUTH);
        int[] west = find(constraints, sizes, WEST), e = find(constraints, sizes, EAST);
        int[] c = find(constraints, sizes, CENTER);
        return new int[] {Math.max(Math.max(n[1], s[1]), west[1] + c[1] + e[1]),
                n[2] + s[2] + Math.max(c[2], Math.max(west[2], e[2]))};
    }
}
