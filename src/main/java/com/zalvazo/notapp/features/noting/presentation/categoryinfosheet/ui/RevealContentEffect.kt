/*
 * Sets the shared revealContent state to true on invoke, so any composable reading it recomposes.
 */
package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class RevealContentEffect(private val revealContent: MutableState<Boolean>) {

    suspend fun invoke(scope: CoroutineScope) {
        revealContent.value = true
    }
}
