package com.zalvazo.notapp.core.video;

import kotlinx.serialization.KSerializer;

/**
 * Returns the UploadItemInit serializer, always the shared ManifestInitSerializer instance.
 */
public final class VideoItemCompanion {
    public final KSerializer<UploadItemInit> serializer() {
        return ManifestInitSerializer.INSTANCE;
    }
}
