/*
 * Fixed width×height grid stored row by row in one flat list. It is filled once at construction by
 * calling the supplied function with each cell's x and y, then read back by coordinate.
 */
package app.cache2;

import java.util.ArrayList;

public final class Grid {
    public final ArrayList cells;
    public final int height;
    public final int width;

    public Grid(int i, int i2, ma.n_2 suspendFunction2) {
        this.width = i;
        this.height = i2;
        int i3 = i * i2;
        ArrayList arrayList = new ArrayList(i3);
        for (int i4 = 0; i4 < i3; i4++) {
            // Flat index i4 maps to x = i4 % width and y = i4 / width. With width 3, index 7 is
            // (1, 2).
            arrayList.add(suspendFunction2.C(Integer.valueOf(i4 % this.width), Integer.valueOf(i4 / this.width)));
        }
        this.cells = arrayList;
    }

    public final Object get(int i, int i2) {
        int i3 = this.height;
        int i4 = this.width;
        // Each axis is checked on its own, so an x past the width throws instead of wrapping into
        // the next row.
        if (i >= 0 && i2 >= 0 && i < i4 && i2 < i3) {
            // Inverse of the fill mapping: (1, 2) with width 3 reads index 2*3+1 = 7.
            return this.cells.get((i2 * i4) + i);
        }
        throw new IndexOutOfBoundsException("x=" + i + " y=" + i2 + " width=" + i4 + " height=" + i3);
    }
}
