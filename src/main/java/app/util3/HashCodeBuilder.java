package app.util3;

/**
 * Starts at 1 and folds each value in as 31 * hash + value, so the result depends on append order.
 */
public final class HashCodeBuilder {

    // Constants for hashCode generation
    private static final int HASH_INIT_VALUE = 1;
    private static final int HASH_MULTIPLIER_INIT_VALUE = 31;

    private int hash = HASH_INIT_VALUE;

    /**
     * Used to generate a hash code for a double.
     * The algorithm used is the same as the {@code hashCode()} method
     * in the {@code java.lang.Double} wrapper class.
     *
     * @param type the double which to determine the hashcode for
     * @return the hashcode of the double
     */
    public static int hashDouble(final int hashCode, final double type) {
        // doubleToLongBits maps every NaN to one bit pattern, so all NaNs hash alike, while 0.0
        // and -0.0 hash differently.
        return hashLong(hashCode, Double.doubleToLongBits(type));
    }

    public static int hashLong(final int hashCode, final long type) {
        final long v = type;
        // XORs the high and low 32 bits; for example 1L << 32 gives 0x100000001, which truncates
        // to 1.
        return combine(hashCode, (int) (v ^ (v >>> 32)));
    }

    /**
     * Append a {@code double} value to this
     * {@code HashCodeBuilder}.
     *
     * @param type the double value to add to the {@code hashCode}
     * @return {@code this} instance.
     */
    public final HashCodeBuilder append(final double type) {
        hash = hashDouble(hash, type);
        return this;
    }

    /**
     * Return the computed {@code hashCode}.
     *
     * @return hashCode based on the fields appended
     */
    @Override
    public final int hashCode() {
        return hash;
    }

    /**
     * Combine the two hash codes
     *
     * @param left  previously calculated hash code
     * @param right new hash code to add to the total
     * @return a combined hash code
     */
    public static int combine(final int left, final int right) {
        // Overflow wraps silently in int arithmetic; for example combine(1, 5) is 31 * 1 + 5 = 36.
        return HASH_MULTIPLIER_INIT_VALUE * left + right;
    }

}
