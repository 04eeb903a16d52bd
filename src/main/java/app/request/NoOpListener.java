/*
 * Result listener whose accept always returns false. A single shared instance and a single shared
 * factory hand it out for any result type.
 */
package app.request;

import com.bumptech.glide.load.DataSource;

// Shared listener that ignores every result
public class NoOpListener<R> implements ResultListener<R> {

    private static final ResultListenerFactory<?> EMPTY_FACTORY = new NoOpFactory<Object>();
    static final NoOpListener<?> EMPTY = new NoOpListener<Object>();

    public static class NoOpFactory<R> implements ResultListenerFactory<R> {
        @Override
        public ResultListener<R> build(DataSource dataSource, boolean isFirstResource) {
            // Each build call returns the same EMPTY instance whatever the data source or
            // first-resource flag; the cast compiles because generic types are erased.
            return (ResultListener<R>) EMPTY;
        }
    }

    @SuppressWarnings("unchecked")
    public static <R> ResultListenerFactory<R> factory() {
        return (ResultListenerFactory<R>) EMPTY_FACTORY;
    }

    @Override
    public boolean accept(Object value, ResultListener.Callback callback) {
        return false;
    }

}
