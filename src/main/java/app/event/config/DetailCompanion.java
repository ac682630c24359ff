/*
 * Returns the shared DetailSerializer instance for Detail routes.
 */
package app.event.config;

import kotlinx.serialization.KSerializer;

public final class DetailCompanion {
    public final KSerializer<Detail> serializer() {
        return DetailSerializer.INSTANCE;
    }
}
