package app.event.serialization;

import kotlinx.serialization.KSerializer;

public final class ComponentSerializers {
    /**
     * Returns the shared UserProfileSerializer instance rather than creating one per call.
     */
    public final KSerializer<UserProfile> serializer() {
        return UserProfileSerializer.INSTANCE;
    }
}
