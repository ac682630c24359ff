package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class ReelWizardSerializerProvider {
    /**
     * Hands out ReelWizard's generated serializer instead of building a serializer per call.
     */
    public final KSerializer<ReelWizard> serializer() {
        return ReelWizard.Companion.serializer();
    }
}
