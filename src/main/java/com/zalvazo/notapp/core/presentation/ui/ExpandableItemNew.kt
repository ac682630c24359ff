/*
 * Draws a rounded, bordered card whose header row holds an icon and a title and whose body shows
 * below it only while the caller's expanded flag is true. The caller keeps that flag and flips it
 * in onClick. ExpandedContentText gives the body text its style and colour.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.vectorResource

/**
 * A card with an icon and a title; a tap calls [onClick], and [content] shows below the title
 * while [expanded].
 */
@Composable
fun ExpandableItemNew(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier?,
    icon: DrawableResource,
    content: @Composable () -> Unit,
) {
    // One shape serves clip and border, so fill, ripple and outline share the same 16 dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters here. Clipping before background and clickable keeps the fill and
    // ripple inside the corners, and putting clickable before padding makes the padded area
    // tappable too. A null modifier falls back to the plain Modifier.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .clip(shape)
            .background(MaterialTheme.appColors.cardBackground)
            .border(1.dp, if (expanded) MaterialTheme.appColors.primary else MaterialTheme.appColors.border, shape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(imageVector = vectorResource(icon), contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.appColors.secondary)
            Text(text = title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.appColors.textPrimary)
        }
        // The body animates in and out and sits 8 dp under the header. Because the whole card is
        // clickable, taps on the body that it does not handle itself also reach onClick.
        AnimatedVisibility(visible = expanded) { content() }
    }
}

/** The text shown inside an expanded [ExpandableItemNew]. */
@Composable
fun ExpandedContentText(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.appColors.secondaryText)
}
