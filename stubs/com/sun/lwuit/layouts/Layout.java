/*
 * Stand-in for the LWUIT toolkit's Layout: places a container's components inside a rectangle.
 */
package com.sun.lwuit.layouts;

public abstract class Layout {
    /**
     * Fills bounds[i] with {x, y, width, height} within the rectangle for the component added
     * with constraints[i], whose preferred size is sizes[i].
     */
    public abstract void layout(Object[] constraints, int[][] sizes, int x, int y, int w, int h, int[][] bounds);

    /** The preferred {width, height} of components with these constraints and preferred sizes. */
    public abstract int[] preferredSize(Object[] constraints, int[][] sizes);
}
