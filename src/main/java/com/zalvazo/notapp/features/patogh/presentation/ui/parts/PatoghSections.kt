/*
 * Provides the fixed-height placeholders that stand in for heavy sections, and an enter animation
 * that fades content in and slides it up. enterOnce records each key it reveals in the caller's
 * visibility map. The same map must therefore outlive recompositions, so that a section whose key
 * is already stored appears without animating.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val PlaceholderHeightSmall = 160.dp
val PlaceholderHeightLarge = 166.dp

@Composable
fun heavySectionPlaceholder(height: Dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
    )
}

@Composable
fun enterOnce(
    key: String,
    trigger: Boolean,
    delayMillis: Int,
    visibility: MutableMap<String, Boolean>,
    content: @Composable (androidx.compose.ui.Modifier) -> Unit
) {
    // A key already marked true starts fully visible with zero delay. For example, on re-entering
    // composition it shows at alpha 1 and offset 0 at once.
    val alreadySeen = visibility[key] == true
    val visible = remember(key) { mutableStateOf(alreadySeen) }
    val alpha = animateFloatAsState(
        targetValue = if (visible.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 220,
            delayMillis = if (alreadySeen) 0 else delayMillis
        ),
        label = "patogh_section_alpha_$key"
    )
    val offset = animateDpAsState(
        targetValue = if (visible.value) 0.dp else 16.dp,
        animationSpec = tween(
            durationMillis = 240,
            delayMillis = if (alreadySeen) 0 else delayMillis
        ),
        label = "patogh_section_offset_$key"
    )
    // Reruns when key or trigger changes. The first time trigger is true, alpha goes from 0 to 1
    // over 220 ms and the offset goes from 16 dp to 0 over 240 ms, both after delayMillis.
    LaunchedEffect(key, trigger) {
        if (alreadySeen) return@LaunchedEffect
        if (!visible.value && trigger) {
            visible.value = true
            visibility[key] = true
        }
    }
    content(
        androidx.compose.ui.Modifier
            .offset(y = offset.value)
            .graphicsLayer { this.alpha = alpha.value }
    )
}
