/*
 * Draws a card body that centers a square image of the requested size above the item's title.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home2.HomeFeatureRowItem
import ui.image.ContentText

/**
 * Being a BoxScope extension, it can only be called from within a Box content lambda, though it
 * uses no Box-only modifier itself.
 */
@Composable
internal fun BoxScope.FeatureRowCardContent(
    item: HomeFeatureRowItem,
    imageSize: Dp,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // imageSize sets both width and height, so the image is always square, with 8 dp rounded
        // corners.
        ContentText(
            imageUrl = item.image,
            modifier = Modifier.size(imageSize),
            cornerRadius = 8.dp,
        )
        Spacer(Modifier.height(4.dp))
        // No maxLines or overflow is set, so a long title wraps onto more lines below the image.
        Text(
            text = item.title,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
