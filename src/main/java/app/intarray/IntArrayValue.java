/*
 * Wraps an int array with value semantics: equality, hashing and text are computed from the
 * elements rather than the array's identity. The array is kept, not copied, so later writes to it
 * change what equals, hashCode and toString report.
 */
package app.intarray;

import util.ListUtils;

import java.io.Serializable;

public final class IntArrayValue implements Serializable {

    public static final int EMPTY_SIZE = 0;

    static {
        new IntArrayValue(new int[0]);
    }

    public final int

            size,

            values[];

    public IntArrayValue(int[] values) {

        final int s = values.length;


        this.values = values;
        // size is read from the array once, at construction.
        this.size = s;
    }

    @Override
    public final boolean equals(Object o) {

        if (o != this) {

            if (o instanceof IntArrayValue) {

                IntArrayValue that = (IntArrayValue) o;

                final int size = this.size;

                if (size == that.size) {

                    final int values[] = this.values,
                            thatValues[] = that.values;

                    // Arrays of equal size are compared position by position, returning false at
                    // the first difference. Both index checks pass for every i below size, since
                    // the two sizes are equal.
                    for (int i = 0; i < size; i++) {
                        ListUtils.checkIndex(i, size);
                        final int value = values[i];
                        ListUtils.checkIndex(i, that.size);
                        if (value != thatValues[i])
                            return false;
                    }

                } else
                    return false;
            } else
                return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int h = 1;

        final int values[] = this.values,
                size = this.size;

        // Same formula as Arrays.hashCode(int[]), so an empty array hashes to 1 and [1, 2] hashes
        // to 994.
        for (int i = 0; i < size; i++)
            h = 31 * h + values[i];

        return h;
    }

    @Override
    public final String toString() {

        final int size = this.size;

        // Produces the same text as Arrays.toString, for example [4, 5], or [] when empty.
        if (size != EMPTY_SIZE) {

            final StringBuilder s = new StringBuilder(5 * size);
            final int values[] = this.values;

            s.append('[');
            s.append(values[0]);

            for (int i = 1; i < size; i++) {
                s.append(',').append(' ');
                s.append(values[i]);
            }

            return s.append(']').toString();

        } else
            return "[]";
    }
}
