package com.zalvazo.notapp.core.video;

import kotlinx.serialization.KSerializer;

/**
 * Returns the Manifest serializer, always the shared generated instance.
 */
public final class VideoDataCompanion {
    public final KSerializer<Manifest> serializer() {
        return Manifest.Companion.serializer();
    }
}
