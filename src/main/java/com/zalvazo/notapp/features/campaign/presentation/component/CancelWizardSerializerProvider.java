package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class CancelWizardSerializerProvider {
    /**
     * Hands out CancelWizard's generated serializer for CancelWizard configs.
     */
    public final KSerializer<CancelWizard> serializer() {
        return CancelWizard.Companion.serializer();
    }
}
