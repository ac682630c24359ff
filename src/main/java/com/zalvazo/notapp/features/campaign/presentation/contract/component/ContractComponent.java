/*
 * Contract screen component: it exposes UI state and takes accept, back and retry actions.
 */
package com.zalvazo.notapp.features.campaign.presentation.contract.component;

import com.arkivanov.decompose.value.Value;

public interface ContractComponent {
    Value getUiState();

    void onAccept();

    void onBack();

    void retry();
}
