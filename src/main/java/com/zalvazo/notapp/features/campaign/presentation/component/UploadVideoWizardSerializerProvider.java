package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class UploadVideoWizardSerializerProvider {
    /**
     * Returns UploadVideoWizardSerializer.INSTANCE, typed for UploadVideoWizardConfig values.
     */
    public final KSerializer<UploadVideoWizardConfig> serializer() {
        return UploadVideoWizardSerializer.INSTANCE;
    }
}
