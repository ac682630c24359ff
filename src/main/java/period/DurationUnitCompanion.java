/*
 * Companion that returns the shared DurationUnitSerializer instance for DurationUnit values.
 */
package period;

import kotlinx.serialization.KSerializer;
import serializers.DurationUnitSerializer;

public final class DurationUnitCompanion {

    public final KSerializer<DurationUnit> serializer() {
        return DurationUnitSerializer.INSTANCE;
    }
}
