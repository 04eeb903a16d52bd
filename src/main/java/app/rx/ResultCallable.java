/*
 * Narrows Callable so call() declares no checked exception, so callers need no try/catch.
 */
package app.rx;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {
    @Override
    T call();
}
