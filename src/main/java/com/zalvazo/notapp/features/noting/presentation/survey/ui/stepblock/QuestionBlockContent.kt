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
    questionIndex: Int,
    totalQuestions: Int,
    stepId: Int,
    showSubtitle: Boolean,
    subtitle: String,
    fallbackSubtitle: String,
    isChecked: Boolean,
    isEnabled: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    questionText: String,
    isRequired: Boolean,
    onAnswer: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SurveyQuestionProgress(
            questionIndex = questionIndex,
            totalQuestions = totalQuestions,
            stepId = stepId,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
        Spacer(Modifier.height(12.dp))
        // The label follows showSubtitle. The button is enabled when isChecked or isEnabled, and
        // isEnabled also shows it as loading.
        NotFilledButtonText(
            actionText = if (showSubtitle) subtitle else fallbackSubtitle,
            actionEnabled = isChecked || isEnabled,
            actionModifier = Modifier.fillMaxWidth(),
            actionLambda = {
                if (isChecked) {
                    if (showSubtitle) onConfirm() else onDismiss()
                }
            },
            actionLoading = isEnabled
        )
        // Enabled only when isRequired. A tap sends the question text itself as the answer.
        NotOutlinedButtonText(
            actionModifier = Modifier.fillMaxWidth(),
            actionText = questionText,
            actionEnabled = isRequired,
            actionLambda = { onAnswer(questionText) }
        )
    }
}
