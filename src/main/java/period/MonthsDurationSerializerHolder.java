/*
 * Supplies the shared MonthsDurationSerializer instance as the serializer for MonthsDuration.
 */
package period;

import kotlinx.serialization.KSerializer;
import serializers.MonthsDurationSerializer;

public final class MonthsDurationSerializerHolder {
    public final KSerializer<MonthsDuration> serializer() {
        return MonthsDurationSerializer.INSTANCE;
    }
}
