/*
 * Maps the current survey step to the composable block shown for it, returned as a lambda with an
 * AnimatedVisibilityScope receiver. Each block's user actions become SurveyIntent values sent
 * through dispatch, and callbacks that receive a String forward it inside the intent.
 * totalQuestions and progressPercent reach only the confirm block. The retry callback is also
 * keyed on step, so a new step yields a new lambda carrying that step's action.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.CompletedBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ConfirmBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ResultBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.RetryBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.StartBlock
import app.survey.state.ConfirmBackClicked
import app.survey.state.ConfirmSubmitClicked
import app.survey.state.DoneIntent
import app.survey.state.ExitIntent
import app.survey.state.IntroStartState
import app.survey.state.RetryClicked
import app.survey.state.ShareClicked
import app.survey.state.StartClicked
import app.survey.state.StartIntent
import app.survey.state.StartMissionsClicked
import app.survey.state.SurveyIntent
import app.survey.state.Question
import app.survey.state.Result
import app.survey.state.Retry
import app.survey.state.ShowCompletedState
import app.survey.state.ShowSubmitState
import app.survey.state.Start
import app.survey.state.StepState

/**
 * Returns the content lambda for the current step. Each callback is wrapped in remember keyed on
 * dispatch, so the same instance is reused across recompositions until dispatch changes.
 */
internal fun stepInputBlockContent(
    step: StepState,
    dispatch: (SurveyIntent) -> Unit,
    totalQuestions: Int,
    progressPercent: Int
): @Composable AnimatedVisibilityScope.() -> Unit = {
    when (step) {
        // Intro and question steps render nothing from this lambda. Since only one branch runs,
        // its remember calls leave composition when the step changes, dropping the previous step's
        // callbacks.
        IntroStartState -> Unit

        is ShowSubmitState -> ConfirmBlock(
            totalQuestions = totalQuestions,
            progressPercent = progressPercent,
            onBack = remember(dispatch) { { echo: String -> dispatch(ConfirmBackClicked(echo)) } },
            onSubmit = remember(dispatch) { { echo: String -> dispatch(ConfirmSubmitClicked(echo)) } }
        )

        is Question -> Unit

        is Result ->
            ResultBlock(
                result = step.result,
                onShare = remember(dispatch) { { echo: String -> dispatch(ShareClicked(echo)) } },
                onStartMissions = remember(dispatch) { { echo: String -> dispatch(StartMissionsClicked(echo)) } }
            )

        is ShowCompletedState -> CompletedBlock(
            onExit = remember(dispatch) { { dispatch(DoneIntent) } }
        )

        is Start -> StartBlock(
            canResume = step.canResume,
            onStartClick = remember(dispatch) { { echo: String -> dispatch(StartClicked(echo)) } },
            onRefreshClick = remember(dispatch) { { dispatch(StartIntent) } }
        )

        is Retry -> RetryBlock(
            onExit = remember(dispatch) { { dispatch(ExitIntent) } },
            onRetry = remember(dispatch, step) { { echo: String -> dispatch(RetryClicked(step.action, echo)) } }
        )
    }
}
