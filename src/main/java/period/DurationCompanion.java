/*
 * Companion that returns the shared DurationSerializer instance for Duration values.
 */
package period;

import kotlinx.serialization.KSerializer;
import serializers.DurationSerializer;

public final class DurationCompanion {

    public final KSerializer<Duration> serializer() {
        return DurationSerializer.INSTANCE;
    }
}
