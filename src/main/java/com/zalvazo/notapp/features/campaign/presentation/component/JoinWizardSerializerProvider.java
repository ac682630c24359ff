package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class JoinWizardSerializerProvider {
    /**
     * Hands out JoinWizard's generated serializer instead of building a serializer per call.
     */
    public final KSerializer<JoinWizard> serializer() {
        return JoinWizard.Companion.serializer();
    }
}
