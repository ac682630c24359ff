/*
 * Renders the input area for one survey step, chosen by step type: nothing for the intro, a
 * QuestionBlock wired to dispatch for questions, and animated content for other steps. It turns
 * index and total into a progress percentage that only the other-steps content receives.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.QuestionBlock
import kotlin.math.roundToInt
import app.survey.state.FinishIntent
import app.survey.state.NextIntent
import app.survey.state.OptionSelectedIntent
import app.survey.state.PreviousClicked
import app.survey.state.IntroStartState
import app.survey.state.Question
import app.survey.state.StepState
import app.survey.state.SurveyIntent

@Composable
fun StepInputBlock(
    step: StepState,
    visible: Boolean,
    active: Boolean,
    index: Int?,
    total: Int?,
    autoAdvance: Boolean,
    dispatch: (SurveyIntent) -> Unit,
    modifier: Modifier
) {
    // A null or non-positive total becomes 1, so the division below never divides by zero.
    val safeTotal = total?.coerceAtLeast(1) ?: 1
    // Without an explicit index the last step is assumed
    val safeIndex = index ?: safeTotal
    // Percent of steps done before this one: index 3 of total 4 gives (3-1)/4 = 50, with the index
    // clamped into 1..total first.
    val progressPct = (((safeIndex.coerceIn(1, safeTotal) - 1).toFloat() / safeTotal.toFloat()) * 100f).roundToInt()
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        when (step) {
            IntroStartState -> {}

            is Question -> {
                // Callbacks are remembered per dispatch, so QuestionBlock gets stable lambdas
                // across recompositions, and a new dispatch rebuilds them.
                val onOptionSelected = remember(dispatch) { { value: Long -> dispatch(OptionSelectedIntent(value)) } }
                val onNext = remember(dispatch) { { dispatch(NextIntent) } }
                val onPrevious = remember(dispatch) { { value: String -> dispatch(PreviousClicked(value)) } }
                val onFinish = remember(dispatch) { { dispatch(FinishIntent) } }
                // Gets the raw, possibly null index, not the clamped one.
                QuestionBlock(
                    step,
                    index,
                    autoAdvance,
                    visible,
                    active,
                    onOptionSelected,
                    onNext,
                    onPrevious,
                    onFinish,
                    Modifier
                )
            }

            else -> {
                AnimatedVisibility(visible = visible, content = stepInputBlockContent(step, dispatch, safeTotal, progressPct))
            }
        }
    }
}
