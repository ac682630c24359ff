/*
 * Renders the confirmation step of the survey: a finished progress bar and stacked submit and back
 * buttons, both sunk to the bottom of the column. Two remembered flags drive AnimatedVisibility
 * wrappers. A one-shot effect flips them in order, so the progress appears before the buttons. The
 * callbacks come straight from the caller, and this block holds no survey state beyond the two
 * animation flags.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.survey_confirm_back
import not.composeapp.generated.resources.survey_confirm_submit
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun ConfirmBlock(
    totalQuestions: Int,
    progressPercent: Int,
    onBack: (String) -> Unit,
    onSubmit: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val back = stringResource(Res.string.survey_confirm_back)
    val submit = stringResource(Res.string.survey_confirm_submit)
    // Both flags start false and live only while this block stays composed, so leaving and
    // re-entering replays the reveal.
    val showProgress = remember { mutableStateOf(false) }
    val showActions = remember { mutableStateOf(false) }
    // Staggered reveal: progress first, then the actions.
    LaunchedEffect(Unit) {
        // Resetting first makes every run of the effect start from hidden. Progress turns visible
        // 40 ms after launch and the actions 120 ms after (40 + 80), each then animating in over
        // about 200 to 240 ms.
        showProgress.value = false
        showActions.value = false
        delay(40)
        showProgress.value = true
        delay(80)
        showActions.value = true
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 40dp top gap, then a weighted spacer that absorbs the rest, so the progress and
        // buttons sit at the bottom.
        Spacer(Modifier.height(40.dp))
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            AnimatedVisibility(
                visible = showProgress.value,
                enter = fadeIn(animationSpec = tween(200)) + expandVertically(animationSpec = tween(220)),
                exit = fadeOut(animationSpec = tween(120)) + shrinkVertically(animationSpec = tween(120))
            ) {
                // Shows the bar as finished: totalQuestions fills both of the first two positional
                // arguments, 100 the third, and the caller's progressPercent the fourth.
                SurveyQuestionProgress(
                    totalQuestions,
                    totalQuestions,
                    100,
                    progressPercent,
                    modifier = Modifier.padding(horizontal = 24.dp)
                )
            }
            // Adds 12dp on top of the column's spacedBy gaps between the progress and the buttons.
            Spacer(Modifier.height(12.dp))
            AnimatedVisibility(
                visible = showActions.value,
                enter = fadeIn(animationSpec = tween(220)) + expandVertically(animationSpec = tween(240)),
                exit = fadeOut(animationSpec = tween(120)) + shrinkVertically(animationSpec = tween(120))
            ) {
                // onSubmit and onBack take the pressed button's text and are passed through unchanged.
                StackedActionButtons(
                    primaryText = submit,
                    onPrimary = onSubmit,
                    secondaryText = back,
                    onSecondary = onBack
                )
            }
        }
    }
}
