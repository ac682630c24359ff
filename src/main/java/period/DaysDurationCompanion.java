/*
 * Companion that returns the shared DaysDurationSerializer instance for DaysDuration values.
 */
package period;

import kotlinx.serialization.KSerializer;
import serializers.DaysDurationSerializer;

public final class DaysDurationCompanion {

    public final KSerializer<DaysDuration> serializer() {
        return DaysDurationSerializer.INSTANCE;
    }
}
