/*
 * Groups sizes under aspect ratio keys, each key holding a TreeSet ordered by area. add walks the
 * existing keys in iteration order and puts the size into the set of the first key whose h(size)
 * is true. If no key's h(size) is true, it opens a new key from AspectRatio.i of the size's width
 * and height.
 */
package app.camera;

import androidx.collection.ArrayMap;

import com.google.android.cameraview.base.AspectRatio;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMap {
    private final ArrayMap<AspectRatio, SortedSet<Size>> ratioSizes = new ArrayMap<>();

    public boolean add(Size size) {
        for (AspectRatio ratio : ratioSizes.keySet()) {
            if (ratio.h(size)) {
                Set<Size> sizes = ratioSizes.get(ratio);
                // TreeSet.contains uses compareTo, so any size with the same area already in this
                // set makes add return false.
                if (sizes.contains(size)) {
                    return false;
                }
                sizes.add(size);
                return true;
            }
        }
        SortedSet<Size> sizes = new TreeSet<>();
        sizes.add(size);
        ratioSizes.put(AspectRatio.i(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public void clear() {
        ratioSizes.clear();
    }

    /**
     * Returns the map's key set view, so removing a ratio through it also removes that ratio from
     * the map.
     */
    public Set<AspectRatio> getRatios() {
        return ratioSizes.keySet();
    }

    public void remove(AspectRatio ratio) {
        ratioSizes.remove(ratio);
    }

    /**
     * Returns null for a ratio that has no entry.
     */
    public SortedSet<Size> getSizes(AspectRatio ratio) {
        return ratioSizes.get(ratio);
    }
}
