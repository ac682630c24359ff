/*
 * Draws one of three wallet summary views (placeholder, error, or loaded content) for whatever
 * state object it is given. The variant fixed at construction decides which state type the object
 * is cast to and which set of composables receives it.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghErrorState
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghPlaceholderState
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghSummaryState
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.WalletSummaryContent as PatoghWalletSummaryContent
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.WalletSummaryError as PatoghWalletSummaryError
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.WalletSummaryPlaceholder as PatoghWalletSummaryPlaceholder
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.Content as PatoghContent

/**
 * Content of the wallet summary AnimatedContent.
 * Variant 0 renders the home summary state, any other variant the patogh summary state.
 */
class AnimatedSummaryContent(
    private val action: () -> Unit,
    private val variant: Int
) {
    @Composable
    fun Content(scope: AnimatedContentScope, state: Any) {
        if (variant == 0) {
            // With variant 0, state must be a SummaryState, or the cast throws ClassCastException
            // during composition.
            when (val currentState = state as SummaryState) {
                HomePlaceholderState -> WalletSummaryPlaceholder()
                // The action callback reaches only the error views, never the placeholder or
                // content views.
                HomeErrorState -> WalletSummaryError(action)
                is Content -> WalletSummaryContent(currentState.value)
            }
        } else {
            // Any nonzero variant, such as 1 or -1, lands here, so state must then be a
            // PatoghSummaryState.
            when (val currentState = state as PatoghSummaryState) {
                PatoghPlaceholderState -> PatoghWalletSummaryPlaceholder()
                PatoghErrorState -> PatoghWalletSummaryError(action)
                is PatoghContent -> PatoghWalletSummaryContent(currentState.value)
            }
        }
    }
}
