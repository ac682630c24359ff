/*
 * Static helpers for the largest epoch day a LocalDate can hold, a DateTimeException built from a
 * message, and a no-op.
 */
package period;

import java.time.DateTimeException;
import java.time.LocalDate;

public abstract class DateUtils {

    public static final long getMaxEpochDay() {
        return LocalDate.MAX.toEpochDay();
    }

    public static final DateTimeException newDateTimeException(String str) {
        return new DateTimeException(str);
    }

    public static void noOp() {}
}
