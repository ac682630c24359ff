/*
 * Supplies the shared NanosDurationSerializer instance as the serializer for NanosDuration.
 */
package period;

import kotlinx.serialization.KSerializer;
import serializers.NanosDurationSerializer;

public final class NanosDurationSerializerHolder {
    public final KSerializer<NanosDuration> serializer() {
        return NanosDurationSerializer.INSTANCE;
    }
}
