/*
 * Supplies the shared TimeUnitSerializer instance as the serializer for TimeUnit.
 */
package period;

import kotlinx.serialization.KSerializer;
import serializers.TimeUnitSerializer;

public final class TimeUnitSerializerHolder {
    public final KSerializer<TimeUnit> serializer() {
        return TimeUnitSerializer.INSTANCE;
    }
}
