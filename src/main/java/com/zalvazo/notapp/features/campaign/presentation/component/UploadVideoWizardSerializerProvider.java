package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class UploadVideoWizardSerializerProvider {
    /**
     * Returns the generated serializer, typed for UploadVideoWizardConfig values.
     */
    public final KSerializer<UploadVideoWizardConfig> serializer() {
        return UploadVideoWizardConfig.Companion.serializer();
    }
}
