/*
 * Navigation config for the survey wizard that holds one flag, alreadyDone; equality, hash code
 * and toString depend only on that flag. It has a plain constructor and a second one that takes a
 * seen-fields mask and checks that the field was present.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 1)
public final class SurveyWizardConfig implements NotingConfig {
    public static final SurveyWizardCompanion Companion = new SurveyWizardCompanion();
    public final boolean alreadyDone;

    public SurveyWizardConfig(int i, boolean z) {
        // Bit 0 of the mask marks alreadyDone as read. For example, a mask of 0 fails this test
        // and throwMissingFieldException is called with required mask 1, while a mask of 1 passes
        // and z is stored.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SurveyWizardConfigSerializer.INSTANCE.getDescriptor());
        }
        this.alreadyDone = z;
    }

    /**
     * Plain constructor that needs no mask check, since the caller always supplies the flag.
     */
    public SurveyWizardConfig(boolean alreadyDone2) {
        this.alreadyDone = alreadyDone2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyWizardConfig) || this.alreadyDone != ((SurveyWizardConfig) obj).alreadyDone) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.alreadyDone);
    }

    @Override
    public final String toString() {
        return "SurveyWizard(alreadyDone=" + this.alreadyDone + ")";
    }
}
