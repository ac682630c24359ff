package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class JoinWizardSerializerProvider {
    /**
     * Hands out JoinWizardSerializer.INSTANCE instead of building a serializer per call.
     */
    public final KSerializer<JoinWizard> serializer() {
        return JoinWizardSerializer.INSTANCE;
    }
}
