package app.rx;

import io.reactivex.Observable;

/**
 * Produces an Observable of T on each call to create.
 */
public interface SingleProvider<T> {
    Observable<T> create();
}
