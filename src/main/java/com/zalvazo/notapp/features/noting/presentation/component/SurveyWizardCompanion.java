/*
 * Supplies SurveyWizardConfigSerializer.INSTANCE as the KSerializer for SurveyWizardConfig.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import kotlinx.serialization.KSerializer;

public final class SurveyWizardCompanion {
    public final KSerializer<SurveyWizardConfig> serializer() {
        return SurveyWizardConfigSerializer.INSTANCE;
    }
}
