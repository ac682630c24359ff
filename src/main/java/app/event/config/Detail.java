/*
 * Serializable route carrying one event id, compared, hashed and printed by that id alone. The
 * two-argument constructor serves the generated serializer and rejects input lacking eventId,
 * while the one-argument constructor builds the route directly in code.
 */
package app.event.config;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 1)
public final class Detail implements Route {
    /**
     * Shared companion that hands out the serializer for this route.
     */
    public static final DetailCompanion Companion = new DetailCompanion();
    public final long eventId;

    // Used by the generated serializer; bit 0 of seenFields marks eventId as present.
    public Detail(int seenFields, long eventId) {
        // For example, seenFields 0 fails this check and throws a missing-field exception built
        // from the serializer's descriptor, while 1 or 3 passes.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, DetailSerializer.INSTANCE.getDescriptor());
        }
        this.eventId = eventId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Detail)) {
            return false;
        }
        Detail detail = (Detail) other;
        return eventId == detail.eventId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(eventId);
    }

    @Override
    public final String toString() {
        return "Detail(eventId=" + eventId + ")";
    }

    /**
     * No presence check here, since eventId is always supplied by the caller.
     */
    public Detail(long eventId) {
        this.eventId = eventId;
    }
}
