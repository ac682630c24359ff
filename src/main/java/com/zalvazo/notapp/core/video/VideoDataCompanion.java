package com.zalvazo.notapp.core.video;

import kotlinx.serialization.KSerializer;

/**
 * Returns the UploadManifest serializer, always the shared ManifestSerializer instance.
 */
public final class VideoDataCompanion {
    public final KSerializer<UploadManifest> serializer() {
        return ManifestSerializer.INSTANCE;
    }
}
