/*
 * Supplies the shared DateValueSerializer instance as the serializer for DateValue.
 */
package period;

import kotlinx.serialization.KSerializer;
import serializers.DateValueSerializer;

public final class DaysSerializerHolder {
    public final KSerializer<DateValue> serializer() {
        return DateValueSerializer.INSTANCE;
    }
}
