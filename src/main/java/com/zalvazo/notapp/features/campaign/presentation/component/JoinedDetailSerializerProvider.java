package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class JoinedDetailSerializerProvider {
    /**
     * Hands out JoinedDetailSerializer.INSTANCE instead of building a serializer per call.
     */
    public final KSerializer<JoinedDetail> serializer() {
        return JoinedDetailSerializer.INSTANCE;
    }
}
