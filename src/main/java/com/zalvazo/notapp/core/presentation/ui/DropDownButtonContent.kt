/*
 * Draws a one-row header in which an optional leading icon, a title that takes the free width and
 * a rotating arrow sit side by side, all driven by the caller's isExpanded flag. Besides the
 * arrow's animation it keeps no state of its own, so the caller owns expansion and recomposes it
 * with the new flag.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.arrow_down
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * The header of a drop-down card: its icon, when there is one, the title, and an arrow that turns
 * to point up while the section is expanded.
 */
@Composable
fun DropDownButtonContent(
    title: String,
    icon: DrawableResource?,
    isExpanded: Boolean,
) {
    // Each change of isExpanded animates the angle toward its new target, e.g. from 0 to 180
    // degrees on expanding, instead of jumping there.
    val arrowRotation by animateFloatAsState(if (isExpanded) 180f else 0f, label = "dropDownArrow")
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon the slot is skipped, and the 8 dp spacing then applies only between title
        // and arrow.
        if (icon != null) {
            Icon(painterResource(icon), null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        }
        // The weight gives the title the width left after the icons, so the arrow stays at the end
        // and a long title ends in an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Icon(
            painterResource(Res.drawable.arrow_down), null,
            Modifier.size(16.dp).rotate(arrowRotation), tint = MaterialTheme.colorScheme.primary
        )
    }
}
