/*
 * Lays out the footer of a survey question: a progress header for step of total, a primary button
 * that advances or finishes, and an outlined previous button. Every decision comes from the flags
 * the caller passes. Taps are reported through the callbacks without changing any state here.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText

@Composable
internal fun QuestionBlockContent(
    step: Int,
    total: Int,
    progressPercent: Int,
    isLast: Boolean,
    finishLabel: String,
    nextLabel: String,
    canNext: Boolean,
    isReadOnly: Boolean,
    onFinish: () -> Unit,
    onNext: () -> Unit,
    previousLabel: String,
    showPrevious: Boolean,
    onPrevious: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Drawn from step, total and progressPercent as given, with no clamping here.
        SurveyQuestionProgress(
            current = step,
            total = total,
            progress = progressPercent,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
        Spacer(Modifier.height(12.dp))
        // The label follows isLast. The button is enabled when canNext or isReadOnly, and
        // isReadOnly also shows it as loading.
        NotFilledButtonText(
            text = if (isLast) finishLabel else nextLabel,
            enabled = canNext || isReadOnly,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                if (canNext) {
                    // Taps are guarded by canNext, so a button that is enabled only because of
                    // isReadOnly shows loading but ignores taps. For example, canNext true with
                    // isLast true calls onFinish, while canNext false with isReadOnly true does
                    // nothing.
                    if (isLast) onFinish() else onNext()
                }
            },
            loading = isReadOnly
        )
        // Enabled only when showPrevious. A tap sends the button's text as the echo.
        NotOutlinedButtonText(
            modifier = Modifier.fillMaxWidth(),
            text = previousLabel,
            enabled = showPrevious,
            onClick = { onPrevious(previousLabel) }
        )
    }
}
