package com.zalvazo.notapp.core.video;

import kotlinx.serialization.KSerializer;

/**
 * Returns the ManifestInit serializer, always the shared generated instance.
 */
public final class VideoItemCompanion {
    public final KSerializer<ManifestInit> serializer() {
        return ManifestInit.Companion.serializer();
    }
}
