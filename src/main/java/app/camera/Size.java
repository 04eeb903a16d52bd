/*
 * Immutable width and height pair, ordered by pixel area and equal only when both dimensions
 * match.
 */
package app.camera;

import androidx.annotation.NonNull;

public class Size implements Comparable<Size> {

    private final int width;

    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(@NonNull Size another) {
        // Compares by area alone, so 4x3 and 2x6 compare as 0 even though equals is false for
        // them. A TreeSet keeps only one of such a pair.
        return this.width * this.height - another.width * another.height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Size) {
            Size size = (Size) o;
            return width == size.width && height == size.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the 16-bit halves of width, then XORs the result with height.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
