/*
 * Contract for the Patogh screen: an observable Decompose Value of UI state, plus entry points for
 * retries, wallet seeding and opening, resume, city selection and link clicks.
 */
package com.zalvazo.notapp.features.patogh.presentation.component;

import com.arkivanov.decompose.value.Value;

import app.home.settings.AppCity;

public interface PatoghComponent {

    Value<PatoghUiState> getUiState();

    void onRetry();


    void applyWalletSeed(PatoghWalletSeed seed);

    void onRetryWallet();

    void onOpenWallet();


    void onResume();


    void onSelectCity(AppCity city);


    void onLinkClicked(String link);
}
