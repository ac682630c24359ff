/*
 * Hides the back hint 1800 ms after first composition; keyed on Unit, recomposition never restarts
 * the timer, and leaving composition first cancels it.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
fun BackHintHideEffect(backHintVisible: MutableState<Boolean>) {
    LaunchedEffect(Unit) {
        delay(1800L)
        backHintVisible.value = false
    }
}
