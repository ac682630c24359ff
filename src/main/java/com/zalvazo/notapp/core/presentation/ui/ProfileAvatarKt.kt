/*
 * Shows a circular avatar. A non-blank URL is loaded through Coil's singleton loader, and a
 * placeholder painter is layered above it when loading fails or no URL is given. A remembered
 * flag, reset for each URL, links the loader callbacks to whether the placeholder is drawn.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.LocalPlatformContext
import androidx.compose.ui.unit.Dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.profile_place_holder
import org.jetbrains.compose.resources.painterResource

/**
 * Reusable circular profile avatar with Coil image loading + fallback placeholder.
 *
 * Behavior:
 * - Clips the image to a circle
 * - If [profileUrl] is null/blank, shows the [placeholder] painter
 * - Shows the [placeholder] painter again if loading the image fails
 * - Adds a circular surface behind the image (so transparent PNGs still look good)
 */
@Composable
fun ProfileAvatar(
    profileUrl: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter = painterResource(Res.drawable.profile_place_holder),
    width: Dp,
    background: Color = MaterialTheme.colorScheme.surface
) {
    // Blank strings such as "   " are treated like null, so no load is attempted for them.
    val url = profileUrl?.takeIf { it.isNotBlank() }

    // Keyed on url, so a new URL resets the flag. When a URL is present the flag starts false, so
    // only the background circle is visible while loading, until onError sets it to true.
    val showPlaceholder = remember(url) { mutableStateOf(url == null) }

    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(background),
        contentAlignment = Alignment.Center
    ) {
        if (url != null) {
            AsyncImage(
                model = url,
                contentDescription = null,
                imageLoader = SingletonImageLoader.get(LocalPlatformContext.current),
                modifier = Modifier.fillMaxSize(),
                onSuccess = {
                    showPlaceholder.value = false
                },
                onError = {
                    showPlaceholder.value = true
                },
                contentScale = ContentScale.Crop
            )
        }

        // Drawn after AsyncImage, so on error the placeholder covers the image area. It is sized
        // by width rather than filling the Box.
        if (showPlaceholder.value) {
            Image(
                painter = placeholder,
                contentDescription = null,
                modifier = Modifier.size(width),
                contentScale = ContentScale.Crop
            )
        }
    }
}
