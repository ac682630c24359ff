/*
 * Resets two press offsets into range, then drives them from press interactions through a
 * PressInteractionCollector that launches animations in this scope.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

internal suspend fun kotlinx.coroutines.CoroutineScope.CheckboxPressEffect(
    frontOffset: androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>,
    pressOffsetPx: Float,
    topPlateOffset: androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>,
    topPressOffsetPx: Float,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
) {
    // A value outside 0..pressOffsetPx, for example 6 when pressOffsetPx is 4, is snapped to 0
    // before collecting starts.
    if (frontOffset.value !in 0f..pressOffsetPx) {
        frontOffset.snapTo(0f)
    }
    if (topPlateOffset.value !in 0f..topPressOffsetPx) {
        topPlateOffset.snapTo(0f)
    }
    interactionSource.interactions.collect(
        PressInteractionCollector(pressOffsetPx, topPressOffsetPx, frontOffset, topPlateOffset, this)
    )
}
