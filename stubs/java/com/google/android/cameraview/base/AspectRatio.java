/*
 * Reduces a width:height pair by its greatest common divisor, so of(4, 2) equals of(2, 1).
 */
package com.google.android.cameraview.base;

/**
 * Stand-in for google cameraview's AspectRatio (not served here): a width:height ratio in lowest terms.
 */
public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int a = x;
        int b = y;
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? new AspectRatio(x, y) : new AspectRatio(x / a, y / a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        return y ^ ((x << 16) | (x >>> 16));
    }
}
