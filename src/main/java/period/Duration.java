/*
 * Abstract serializable base for durations, bound to DurationSerializer, which its static
 * Companion also returns.
 */
package period;

import kotlinx.serialization.Serializable;
import serializers.DurationSerializer;

@Serializable(with = DurationSerializer.class)
public abstract class Duration extends DurationUnit {
    public static final DurationCompanion Companion = new DurationCompanion();
}
