package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A keyed option whose value can be fed into a {@link MessageDigest} through an {@link Updater}.
 * Equality and hash code depend on the key only.
 *
 * @param <T> The type of the option's value.
 */
public final class CacheOption<T> {

    /**
     * Ignores all its arguments, which is what makes sharing one instance across every T in
     * emptyUpdater work.
     */
    private static final Updater<Object> EMPTY_UPDATER =
            (keyBytes, value, digest) -> {
                // Do nothing.
            };

    private final String key;
    @Nullable
    private final T value;
    private final Updater<T> updater;

    /**
     * Volatile so an array written by one thread is seen by others. Concurrent first calls may
     * each compute it.
     */
    private volatile byte[] keyBytes;

    /**
     * Creates a new option for the given key using the given {@link Updater}.
     *
     * @param key     The key to target with this option.
     * @param value   The value for this option.
     * @param updater An {@link Updater} to update the digest.
     * @param <T>     The type of the value.
     */
    @NonNull
    public static <T> CacheOption<T> of(
            @NonNull String key, @Nullable T value, @NonNull CacheOption.Updater<T> updater) {
        return new CacheOption<>(key, value, updater);
    }

    @NonNull
    private static <T> CacheOption.Updater<T> emptyUpdater() {
        // The cast is unchecked but harmless because this updater never touches its arguments.
        return (CacheOption.Updater<T>) EMPTY_UPDATER;
    }

    private CacheOption(
            @NonNull String key, @Nullable T value, @NonNull CacheOption.Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    // Key bytes are computed lazily and cached.
    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @NonNull
    public static <T> CacheOption<T> keyOnly(@NonNull String key) {
        // The value is null and the updater is empty, so update leaves the digest unchanged.
        return new CacheOption<>(key, null /*value*/, CacheOption.<T>emptyUpdater());
    }

    @NonNull
    public static <T> CacheOption<T> keyAndValue(@NonNull String key, @NonNull T value) {
        // The value is kept for getValue only; update still adds nothing to the digest.
        return new CacheOption<>(key, value, CacheOption.<T>emptyUpdater());
    }

    @Nullable
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Only the key is compared. Options with the same key but different values or updaters are
        // equal.
        if (o instanceof CacheOption) {
            CacheOption<?> other = (CacheOption<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * The value passed in is digested, not the stored one, which may be null.
     */
    public void update(@NonNull T value, @NonNull MessageDigest digest) {
        updater.update(getKeyBytes(), value, digest);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the key alone.
        return key.hashCode();
    }

    @Override
    public String toString() {
        // The value is left out, matching key-only equality.
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Updates a {@link MessageDigest} using the option's key bytes and/or value.
     *
     * @param <T> The type of value the {@link Updater} can update digests for.
     */
    public interface Updater<T> {
        /**
         * Updates the given {@link MessageDigest} using the value and the given key bytes.
         *
         * @param keyBytes      The encoded bytes of this option's key.
         * @param value         A value for this option.
         * @param messageDigest The {@link MessageDigest} to update.
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value,
                    @NonNull MessageDigest messageDigest);
    }
}
