package app.event.serialization;

import kotlinx.serialization.KSerializer;

public final class ComponentSerializers {
    /**
     * Returns the shared generated UserProfile serializer rather than creating one per call.
     */
    public final KSerializer<UserProfile> serializer() {
        return UserProfile.Companion.serializer();
    }
}
