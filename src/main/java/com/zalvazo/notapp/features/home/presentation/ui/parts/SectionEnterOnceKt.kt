/*
 * Fades and slides a section into place the first time it appears after a transition settles, then
 * records it in the shared seen map so later compositions with the same key show it at once. Both
 * animations read one remembered flag, which only the effect flips, and content receives the
 * resulting offset and alpha as a Modifier.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
internal fun SectionEnterOnce(
    sectionKey: String,
    transitionSettled: Boolean,
    enterDelayMillis: Int,
    seen: MutableMap<String, Boolean>,
    content: @Composable (Modifier) -> Unit,
) {
    val preSeen = seen[sectionKey] == true
    // Keyed on sectionKey, so a new key starts over. An already-seen key starts true, which lets
    // both animations begin at their end values with no motion.
    val targetVisible = remember(sectionKey) { mutableStateOf(preSeen) }
    // The caller passes the delay already in milliseconds.
    val itemAlpha = animateFloatAsState(
        targetValue = if (targetVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 220, delayMillis = if (preSeen) 0 else enterDelayMillis),
        label = "section_alpha_${sectionKey}",
    )
    val itemOffset = androidx.compose.animation.core.animateDpAsState(
        targetValue = if (targetVisible.value) 0.dp else 16.dp,
        animationSpec = tween(durationMillis = 240, delayMillis = if (preSeen) 0 else enterDelayMillis),
        label = "section_offset_${sectionKey}",
    )

    // Before the transition settles, an unseen section keeps alpha 0 and a 16dp offset, because nothing flips
    // targetVisible.
    androidx.compose.runtime.LaunchedEffect(sectionKey, transitionSettled) {
        if (!transitionSettled) return@LaunchedEffect
        // Seen sections are just shown and are not written to the map again.
        if (preSeen) {
            targetVisible.value = true
            return@LaunchedEffect
        }
        targetVisible.value = true
        seen[sectionKey] = true
    }

    content(
        Modifier
            .offset(y = itemOffset.value)
            .graphicsLayer { alpha = itemAlpha.value },
    )
}
