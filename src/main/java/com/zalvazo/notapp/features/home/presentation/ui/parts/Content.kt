/*
 * Wraps a HomeWalletUiState so it can be passed as a HomePartsMarker.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import com.zalvazo.notapp.features.home.presentation.component.HomeWalletUiState

data class Content(val value: HomeWalletUiState) : HomePartsMarker
