/*
 * Renders one survey question as two blocks that animate in and out on their own: the option list,
 * driven by showOptions, and the progress and navigation content below it, driven by showContent.
 * Before laying anything out, it works out the shown step number, the progress percent, whether
 * this is the last step, and whether Next is allowed, all from step.index, step.total and the two
 * selected-option values. A 40.dp gap and a weighted spacer separate the two blocks.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.survey_finish
import not.composeapp.generated.resources.survey_next
import not.composeapp.generated.resources.survey_previous

import org.jetbrains.compose.resources.stringResource

import app.survey.state.Question
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import ralvaLix.SurveyRadioButtonWithTitle

/**
 * Two selection inputs are used for different things. The selectedOptionId parameter sets the step
 * number and progress shown, while step.selectedOptionId drives the radio selection and canNext.
 */
@Composable
internal fun QuestionBlock(
    step: Question,
    selectedOptionId: Int?,
    showContent: Boolean,
    showOptions: Boolean,
    isReadOnly: Boolean,
    onOptionSelected: (Long) -> Unit,
    onNext: () -> Unit,
    onPrevious: (String) -> Unit,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A negative total is clamped to 0, and the branches below treat 0 as having no progress at
    // all.
    val total: Int = step.total.coerceAtLeast(0)
    val currentIndex: Int = step.index
    // Visible step starts from 1. Example: total=10, index=1 => 2/10.
    val displayedStep: Int = (currentIndex + 1).coerceAtLeast(1)
    // The step number to show. If total is 0 it is 1. Otherwise it is the selected id clamped into
    // 1..total, or displayedStep when nothing is passed. Example: total=5 and selectedOptionId=7
    // gives 5, while a null id with index=2 gives 3.
    val answered: Int = if (total <= 0) {
        1
    } else {
        selectedOptionId?.coerceIn(1, total) ?: displayedStep
    }
    // Counts only the steps before the shown one, so the percent never reaches 100. Example:
    // answered=3 and total=10 give (2/10)*100 = 20, and answered=10 gives 90.
    val progressPercent: Int = if (total <= 0) {
        0
    } else {
        (((answered - 1).toFloat() / total.toFloat()) * 100f).roundToInt()
    }

    // Compared against the unclamped total
    val isLast: Boolean = currentIndex == step.total - 1

    val nextLabel: String = stringResource(Res.string.survey_next)
    val finishLabel: String = stringResource(Res.string.survey_finish)
    val previousLabel: String = stringResource(Res.string.survey_previous)
    // Options can be tapped only while they are visible and the block is not read-only. The same
    // flag also decides whether the Previous button is shown.
    val selectionEnabled: Boolean = showOptions && !isReadOnly
    // Next needs a selection stored on the step itself; the selectedOptionId parameter does not
    // enable it.
    val canNext: Boolean = step.selectedOptionId != null && selectionEnabled

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(
            visible = showOptions,
            enter = fadeIn(animationSpec = tween(180)) + expandVertically(animationSpec = tween(180)),
            exit = fadeOut(animationSpec = tween(150)) + shrinkVertically(animationSpec = tween(150))
        ) {
            QuestionBlockOptions(
                question = step,
                isEnabled = selectionEnabled,
                onOptionSelected = onOptionSelected
            )
        }

        // The fixed gap keeps at least 40.dp between the two blocks. The weighted spacer then
        // takes the remaining height and pushes the content block downward.
        Spacer(modifier = Modifier.height(40.dp))
        Spacer(modifier = Modifier.weight(1f))

        AnimatedVisibility(
            visible = showContent,
            enter = fadeIn(animationSpec = tween(180)) + expandVertically(animationSpec = tween(180)),
            exit = fadeOut(animationSpec = tween(150)) + shrinkVertically(animationSpec = tween(150))
        ) {
            // The content block gets the derived step number answered, not the raw index, together
            // with the clamped total.
            QuestionBlockContent(
                step = answered,
                total = total,
                progressPercent = progressPercent,
                isLast = isLast,
                finishLabel = finishLabel,
                nextLabel = nextLabel,
                canNext = canNext,
                isReadOnly = isReadOnly,
                onFinish = onFinish,
                onNext = onNext,
                previousLabel = previousLabel,
                showPrevious = selectionEnabled,
                onPrevious = onPrevious
            )
        }
    }
}

/** The question's options, sorted by order, as radio rows; a tap selects the option. */
@Composable
internal fun QuestionBlockOptions(
    question: Question,
    isEnabled: Boolean,
    onOptionSelected: (Long) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The first and last flags below use this sorted order, not the order in question.
        val sortedOptions = question.question.options.sortedBy { it.order }
        // remember is keyed on the callback and the option, so each row keeps the same click
        // lambda across recompositions until one of those keys changes.
        sortedOptions.forEachIndexed { index, option ->
            SurveyRadioButtonWithTitle(
                title = option.title.orEmpty(),
                selected = question.selectedOptionId == option.id,
                onClick = remember(onOptionSelected, option) { { onOptionSelected(option.id) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEnabled,
                isFirst = index == 0,
                isLast = index == sortedOptions.lastIndex,
            )
        }
    }
}
