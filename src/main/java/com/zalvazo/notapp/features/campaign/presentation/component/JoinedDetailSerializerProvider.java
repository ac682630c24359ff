package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class JoinedDetailSerializerProvider {
    /**
     * Hands out JoinedDetail's generated serializer instead of building a serializer per call.
     */
    public final KSerializer<JoinedDetail> serializer() {
        return JoinedDetail.Companion.serializer();
    }
}
