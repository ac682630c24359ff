package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class CancelWizardSerializerProvider {
    /**
     * Hands out CancelWizardSerializer.INSTANCE for CancelWizard configs.
     */
    public final KSerializer<CancelWizard> serializer() {
        return CancelWizardSerializer.INSTANCE;
    }
}
