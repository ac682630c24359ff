/*
 * Fixed-range List view over part of an int array. Reads and writes go straight to the shared
 * array, so a set is seen by the array's owner and by every other slice over it. subList returns
 * another slice over the same array with its bounds shifted by start. Searches, equality and
 * hashing work on raw ints and box values only at the List boundary.
 */
package app.intarray;

import util.ListUtils;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySlice extends AbstractList
        implements RandomAccess, Serializable {


    /**
     * start is inclusive and end is exclusive; both are absolute positions in values, and size is
     * end - start.
     */
    public final int

            start, end,

            values[];


    /**
     * The bounds are stored without any check here, so callers must keep 0 <= start <= end <=
     * values.length.
     */
    public IntArraySlice(int values[],

                         int start, int end) {

        this.values = values;

        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object o) {

        // Only Integer arguments can match; anything else, null included, is reported absent.
        if (o instanceof Integer)
            return ListUtils.indexOfInRange(values, (int) (Integer) o, start, end) != -1;
        else
            return false;
    }

    @Override
    public final boolean equals(Object o) {

        // Objects that are not slices fall back to AbstractList.equals, which compares element by
        // element through the List interface.
        if (o == this)
            return true;
        else if (o instanceof IntArraySlice) {

            IntArraySlice that = (IntArraySlice) o;

            final int size = size();

            // Slices of equal length are compared element by element, each side shifted by its own
            // start. Slices over different arrays or offsets can therefore be equal.
            if (that.size() == size) {

                final int values[] = this.values,
                        thatValues[] = that.values;

                final int start = this.start,

                        thatStart = that.start;

                for (int i = 0; i < size; i++)
                    if (values[i + start] != thatValues[i + thatStart])
                        return false;

                return true;
            } else
                return false;
        } else
            return super.equals(o);
    }

    @Override
    public final Object get(int index) {

        // The index is checked against size before it is shifted by start. Array positions outside
        // the slice cannot be reached, even though the array holds data there.
        ListUtils.checkIndex(index, size());
        return values[index + start];
    }

    @Override
    public final int hashCode() {

        int h = 1;

        final int values[] = this.values,
                end = this.end;

        // This is the List hashCode formula applied to the ints. Because an Integer hashes to its
        // value, the result matches an equal list of Integers. For [1, 2], h goes 1, 32, then 31 *
        // 32 + 2 = 994.
        for (int i = start; i < end; i++)
            h = 31 * h + values[i];

        return h;
    }

    @Override
    public final int indexOf(Object o) {

        if (o instanceof Integer) {

            final int i = ListUtils.indexOfInRange(values, (int) (Integer) o, start, end);
            // The search yields an array position, which is turned into a list index by
            // subtracting start. With start 3 and a match at position 5, the result is 2.
            return i >= 0 ? i - start : -1;
        } else
            return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object o) {

        if (o instanceof Integer) {

            final int value = (int) (Integer) o;

            final int values[] = this.values,

                    start = this.start;

            // Scans backward from end - 1 and stops at the first match. Reaching start without a
            // match sets -1.
            int i = end - 1;

            while (true)
                if (i >= start) {

                    if (values[i] != value)
                        i--;
                    else
                        break;
                } else {
                    i = -1;
                    break;
                }

            return i >= 0 ? i - start : -1;
        } else
            return -1;
    }

    @Override
    public final Object set(int index, Object o) {

        // A non-Integer throws ClassCastException here, before the index is checked. A null passes
        // the cast and fails with NullPointerException when unboxed for storing.
        final Integer newValue = (Integer) o;

        ListUtils.checkIndex(index, size());

        final int position = index + start;

        final int oldValue = values[position];

        // The write goes into the shared array, and the old int is boxed for the return value.
        values[position] = newValue;
        return oldValue;
    }

    @Override
    public final int size() {
        return end - start;
    }

    @Override
    public final List subList(int startIndex, int endIndex) {

        ListUtils.checkRange(startIndex, endIndex, size());

        // An empty range returns Collections.emptyList() instead of a slice. For a slice with
        // start 2, subList(1, 3) covers array positions 3 and 4.
        if (startIndex != endIndex) {

            final int start = this.start;

            return new IntArraySlice(values, startIndex + start, start + endIndex);
        } else
            return Collections.emptyList();
    }

    @Override
    public final String toString() {

        // The capacity is an estimate of about five characters per element.
        final StringBuilder s = new StringBuilder(5 * size());
        final int values[] = this.values,

                end = this.end;


        s.append('[');
        s.append(values[start]);

        for (int i = start + 1; i < end; i++) {
            s.append(',').append(' ');
            s.append(values[i]);
        }

        return s.append(']').toString();
    }
}
