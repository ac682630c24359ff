/*
 * Draws a survey step header: a "current/total" counter above a rounded bar whose gradient fill
 * animates to a percentage and carries a percent label at its end. SurveyQuestionProgress corrects
 * the counter and passes progress and secondaryProgress unchanged to SurveyProgressBar. The bar
 * clamps both values to 0..100 and animates its fill from the secondary value, when given, to the
 * primary one. The label is measured first so the Text can be given that exact width.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import app.theme2.appTypography

@Composable
fun SurveyProgressBar(
    progress: Int,
    secondaryProgress: Int?,
    modifier: Modifier,
) {
    // Out-of-range input is pinned rather than rejected, e.g. 150 becomes 100, giving a full bar
    // and a "100%" label.
    val clamped = progress.coerceIn(0, 100)
    val progressValue = clamped / 100.0f
    val secondaryValue = secondaryProgress?.let { it.coerceIn(0, 100) / 100.0f }

    // Keyed only on secondaryValue, so a new starting point rebuilds the Animatable, while a
    // changed progress alone animates on from wherever the fill currently is.
    val animationValue = remember(secondaryValue) {
        Animatable(secondaryValue ?: progressValue)
    }

    LaunchedEffect(progressValue, secondaryValue) {
        animationValue.animateTo(progressValue)
    }

    val fraction = animationValue.value
    // The label shows the clamped target, not the animated fraction, so the number is final while
    // the fill is still moving.
    val labelText = "${clamped}%"
    val textColor = MaterialTheme.colorScheme.onBackground
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val textStyle = MaterialTheme.appTypography.label

    val labelWidth = with(density) {
        textMeasurer.measure(AnnotatedString(labelText), style = textStyle).size.width.toDp()
    }

    val gradientBrush = Brush.linearGradient(
        listOf(
            MaterialTheme.appColors.progressGradientStart,
            MaterialTheme.appColors.progressGradientEnd
        )
    )

    val shape = RoundedCornerShape(24.dp)
    val backColor = MaterialTheme.appColors.progressTrack

    BoxWithConstraints(
        modifier = modifier
            .height(16.dp)
            .clip(shape)
            .background(backColor)
    ) {
        // The fill is clipped with the same shape so its end is rounded too.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight()
                .clip(shape)
                .background(gradientBrush)
        ) {
            Text(
                text = labelText,
                color = textColor,
                style = MaterialTheme.appTypography.label,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .requiredWidth(labelWidth)
            )
        }
    }
}

@Composable
fun SurveyQuestionProgress(
    current: Int,
    total: Int,
    progress: Int,
    secondaryProgress: Int? = null,
    modifier: Modifier,
) {
    // A total below 1 becomes 1 and current is pinned into 1..total, e.g. current 7 of 5 shows
    // "5/5", and 0 of 0 shows "1/1".
    val correctedTotal = if (total < 1) 1 else total
    val correctedCurrent = current.coerceIn(1, correctedTotal)
    val textStyle = MaterialTheme.appTypography.label

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "$correctedCurrent/$correctedTotal",
            color = MaterialTheme.colorScheme.onBackground,
            style = textStyle
        )
        SurveyProgressBar(progress, secondaryProgress, Modifier.fillMaxWidth())
    }
}
