/*
 * Draws a fixed-height card with a title, an optional icon and an expanded marker, followed by
 * content that animates in and out. The caller owns the expansion: the card only calls onToggle,
 * and expanded decides what is shown. A click lock ignores taps for 350 ms after each accepted
 * one, and clickLockReset clears it in this composable's coroutine scope.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.DropDownButtonContent
import com.zalvazo.notapp.core.presentation.ui.NotClickablePurpleCard
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource

@Composable
fun CampaignDropDownButton(
    title: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    icon: DrawableResource?,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()

    val clickLocked = remember {
        mutableStateOf(false)
    }

    // Rebuilt when scope or onToggle changes, but clickLocked is remembered separately, so a
    // running lock survives the rebuild. Example: taps at 0 and 200 ms toggle once, and a tap at
    // 400 ms toggles again.
    val onClick = remember(scope, onToggle) {
        {
            if (!clickLocked.value) {
                clickLocked.value = true
                onToggle()

                scope.launch {
                    clickLockReset(clickLocked)
                }
            }
        }
    }

    NotClickablePurpleCard(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        onClick = onClick,
        0,
        shape = RoundedCornerShape(8.dp),
    ) {
        DropDownButtonContent(
            title = title,
            icon = icon,
            isExpanded = expanded,
        )
    }

    // modifier applies only to the card. The content is a sibling placed by the caller's layout,
    // expanding from its top edge and shrinking toward it.
    AnimatedVisibility(
        visible = expanded,
        enter = fadeIn() + expandVertically(
            expandFrom = Alignment.Top,
        ),
        exit = fadeOut() + shrinkVertically(
            shrinkTowards = Alignment.Top,
        ),
    ) {
        content()
    }
}
