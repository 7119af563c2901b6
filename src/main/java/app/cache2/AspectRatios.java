/*
 * Holds one shared table that maps ratio values, read as width divided by height, to display
 * labels, built by passing value–label pairs to da.b0_2.n1 and casting the result to
 * LinkedHashMap.
 */
package app.cache2;

import java.util.LinkedHashMap;

public abstract class AspectRatios {
    /**
     * Keys in this literal run upward from 0.25 to 4.0, and most labels below 1 have a mirror
     * above 1, e.g. 0.5625 "9:16" and 1.7777777777777777 "16:9". A lookup with a Double must equal
     * a key exactly, so a computed ratio finds its label only when the division lands on the same
     * double.
     */
    public static final LinkedHashMap ratios = (LinkedHashMap) da.b0_2.n1(new ca.f_2[]{new ca.f_2(Double.valueOf(0.25d), "1:4"), new ca.f_2(Double.valueOf(0.3333333333333333d), "1:3"), new ca.f_2(Double.valueOf(0.5d), "1:2"), new ca.f_2(Double.valueOf(0.5625d), "9:16"), new ca.f_2(Double.valueOf(0.618033988749895d), "1:\u03d5"), new ca.f_2(Double.valueOf(0.625d), "10:16"), new ca.f_2(Double.valueOf(0.6666666666666666d), "2:3"), new ca.f_2(Double.valueOf(0.75d), "3:4"), new ca.f_2(Double.valueOf(0.7727272727272727d), "17/22"), new ca.f_2(Double.valueOf(0.8d), "4:5"), new ca.f_2(Double.valueOf(1.0d), "1:1"), new ca.f_2(Double.valueOf(1.25d), "5:4"), new ca.f_2(Double.valueOf(1.2941176470588236d), "22/17"), new ca.f_2(Double.valueOf(1.3333333333333333d), "4:3"), new ca.f_2(Double.valueOf(1.5d), "3:2"), new ca.f_2(Double.valueOf(1.6d), "16:10"), new ca.f_2(Double.valueOf(1.618033988749895d), "\u03d5:1"), new ca.f_2(Double.valueOf(1.7777777777777777d), "16:9"), new ca.f_2(Double.valueOf(2.0d), "2:1"), new ca.f_2(Double.valueOf(3.0d), "3:1"), new ca.f_2(Double.valueOf(4.0d), "4:1")});
}
