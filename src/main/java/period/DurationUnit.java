/*
 * Root of the duration unit types: binds them to DurationUnitSerializer, keeps ONE_DAY as a shared
 * constant and formats a count with a unit name.
 */
package period;

import kotlinx.serialization.Serializable;
import serializers.DurationUnitSerializer;

@Serializable(with = DurationUnitSerializer.class)
public abstract class DurationUnit {
    public static final DurationUnitCompanion Companion = new DurationUnitCompanion();

    public static final DaysDuration ONE_DAY;

    // Builds the standard units; only the single day is kept.
    static {
        new NanosDuration(1L).times(1000).times(1000).times(1000).times(60).times(60);
        ONE_DAY = new DaysDuration(1);
        new DaysDuration(Math.multiplyExact(1, 7));
        new MonthsDuration(1);
        new MonthsDuration(Math.multiplyExact(1, 3));
        // Each multiplyExact throws ArithmeticException on int overflow. The results here are 7
        // days, then 3, 12 and 12 × 100 = 1200 months, all well within range.
        int monthsPerYear = Math.multiplyExact(1, 12);
        new MonthsDuration(monthsPerYear);
        new MonthsDuration(Math.multiplyExact(monthsPerYear, 100));
    }

    /**
     * The count is left out only when it is exactly one: (1, "DAY") gives "DAY" and (3, "DAY")
     * gives "3-DAY". Zero and negative counts still get a prefix, so (0, "DAY") gives "0-DAY".
     */
    public static final String formatUnit(int count, String single) {
        if (count == 1) {
            return single;
        }
        return count + "-" + single;
    }
}
