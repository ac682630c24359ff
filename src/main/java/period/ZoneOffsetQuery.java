/*
 * A TemporalQuery that pulls the ZoneOffset out of a temporal. ZoneOffset.from throws
 * DateTimeException when the temporal has none.
 */
package period;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor query) {
        return ZoneOffset.from(query);
    }
}
