/*
 * Holds a positive whole number of days as a serializable Duration, with equality on the day count
 * and a text form in weeks or days. Serialization goes through DaysDurationSerializer, which the
 * static Companion also returns.
 */
package period;

import kotlinx.serialization.Serializable;
import serializers.DaysDurationSerializer;

@Serializable(with = DaysDurationSerializer.class)
public final class DaysDuration extends Duration {
    public static final DaysDurationCompanion Companion = new DaysDurationCompanion();
    public final int days;

    public DaysDuration(int days) {
        this.days = days;
        // The count is stored before this check, but a non-positive value still aborts
        // construction. DaysDuration(0) or DaysDuration(-3) throws IllegalArgumentException, so
        // every instance has at least one day.
        if (this.days <= 0) {
            String message = androidx.compose.animation.core.b_2.o(days, "Unit duration must be positive, but was ", " days.");
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof DaysDuration) && this.days == ((DaysDuration) other).days;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The count is XORed with a fixed constant, so equal day counts give equal hashes, as
        // equals requires.
        return this.days ^ 65536;
    }

    // Whole weeks are shown as WEEK units, everything else as DAY units.
    @Override
    public final String toString() {
        // Through formatUnit, 14 gives "2-WEEK", 7 gives "WEEK", 10 gives "10-DAY" and 1 gives
        // "DAY".
        if (this.days % 7 == 0) {
            return formatUnit(this.days / 7, "WEEK");
        }
        return formatUnit(this.days, "DAY");
    }
}
