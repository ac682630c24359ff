package com.zalvazo.notapp.core.video;

import kotlinx.serialization.KSerializer;

/**
 * Returns the UploadItemTus serializer, always the shared ManifestTusSerializer instance.
 */
public final class PlaylistCompanion {
    public final KSerializer<UploadItemTus> serializer() {
        return ManifestTusSerializer.INSTANCE;
    }
}
