package com.zalvazo.notapp.features.noting.presentation.survey.ui

import actions.ActionLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.a_2
import com.zalvazo.notapp.core.presentation.ui.birthdayinput.BirthdayInputLambda
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.CompletedBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ConfirmBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ResultBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.RetryBlockContent
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.StartBlock
import app.survey.state.IntroStartState
import app.survey.state.Question
import app.survey.state.Result
import app.survey.state.Retry
import app.survey.state.ShowCompletedState
import app.survey.state.ShowSubmitState
import app.survey.state.Start
import app.survey.state.StepState

/**
 * Returns the content lambda for the current step. Each callback is wrapped in remember keyed on
 * onValueChange, so the same instance is reused across recompositions until onValueChange changes.
 */
internal fun stepInputBlockContent(
    step: StepState,
    onValueChange: (Any) -> Unit,
    stepIndex: Int,
    stepCount: Int
): @Composable AnimatedVisibilityScope.() -> Unit = {
    when (step) {
        // IntroStartState and Question draw nothing from here.
        IntroStartState -> Unit

        is ShowSubmitState -> ConfirmBlock(
            stepIndex = stepIndex,
            stepCount = stepCount,
            onBackClick = remember(onValueChange) { SurveyInputLambda(onValueChange, 1) },
            onSubmitClick = remember(onValueChange) { SurveyInputLambda(onValueChange, 2) }
        )

        is Question -> Unit

        is Result ->
            ResultBlock(
                result = step.result,
                onPrimaryClick = remember(onValueChange) { a_2(onValueChange, 27) },
                onSecondaryClick = remember(onValueChange) { a_2(onValueChange, 28) }
            )

        is ShowCompletedState -> CompletedBlock(
            onFinished = remember(onValueChange) {
                ActionLambda(
                    onValueChange,
                    13
                )
            }
        )

        is Start -> StartBlock(
            canResume = step.canResume,
            onStartClick = remember(onValueChange) { SurveyInputLambda(onValueChange, 0) },
            onRefreshClick = remember(onValueChange) { ActionLambda(onValueChange, 17) }
        )

        is Retry -> RetryBlockContent(
            onRetry = remember(onValueChange) { ActionLambda(onValueChange, 14) },
            onFallback = remember(onValueChange, step) { BirthdayInputLambda(9, onValueChange, step) }
        )
    }
}
