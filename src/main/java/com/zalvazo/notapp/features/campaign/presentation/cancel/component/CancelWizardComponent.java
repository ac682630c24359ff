/*
 * Cancel wizard contract: a Decompose Value of UI state, a CancelIntent sink, plus typing-finished
 * and close callbacks.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.component;

import com.arkivanov.decompose.value.Value;

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelIntent;

public interface CancelWizardComponent {
    Value getUiState();

    void onBotTypingFinished();

    void onIntent(CancelIntent cancelIntent);

    void closeWizard();
}
