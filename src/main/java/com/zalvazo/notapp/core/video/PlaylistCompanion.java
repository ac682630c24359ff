package com.zalvazo.notapp.core.video;

import kotlinx.serialization.KSerializer;

/**
 * Returns the ManifestTus serializer, always the shared generated instance.
 */
public final class PlaylistCompanion {
    public final KSerializer<ManifestTus> serializer() {
        return ManifestTus.Companion.serializer();
    }
}
