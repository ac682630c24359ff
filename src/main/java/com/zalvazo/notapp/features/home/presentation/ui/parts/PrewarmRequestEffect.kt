/*
 * Sets the prewarm flag to true once per state object, so player creation can start early.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun PrewarmRequestEffect(prewarmRequested: MutableState<Boolean>) {
    LaunchedEffect(prewarmRequested) {
        prewarmRequested.value = true
    }
}
