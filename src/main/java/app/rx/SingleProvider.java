package app.rx;

import io.reactivex.k_2;

/**
 * Produces a k_2 for T on each call to create.
 */
public interface SingleProvider<T> {
    k_2<T> create();
}
