/*
 * Draws the city header as three layers in one full-size Box: the city image or a surface-coloured
 * fill, a 28% black veil, and a row with the pinned city name at the start and an optional arrow
 * at the end. The image and the name each animate on their own through AnimatedContent when their
 * value changes. enabled only decides whether the arrow shows; this composable handles no clicks
 * itself.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.arrow_down
import not.composeapp.generated.resources.location_pin_filled
import org.jetbrains.compose.resources.painterResource

/**
 * The city header's face: the city's image (the surface colour when it has none) under a dark
 * layer, the city's name with a pin, and a down arrow when another city can be chosen.
 */
@Composable
internal fun PatoghCityHeaderPill(
    cityName: String,
    cityImageUrl: String?,
    enabled: Boolean,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // A null URL becomes "", so null, empty and blank URLs all take the surface fill. A change
        // from one URL to another animates with AnimatedContent's default transition.
        AnimatedContent(targetState = cityImageUrl ?: "", label = "patogh_header_image") { imagePath ->
            if (imagePath.isNotBlank()) HeaderSlicedImage(imagePath, 178.dp, 40.dp)
            else Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface))
        }
        // Drawn after the image and sized to the parent, so it darkens whichever image or fill
        // lies beneath the white title.
        Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.28f)))
        // SpaceBetween puts the name at the start and the arrow at the end; without the arrow, the
        // name stays at the start.
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AnimatedContent(targetState = cityName, label = "patogh_header_title") { title ->
                NotIconWithText(
                    Res.drawable.location_pin_filled,
                    title,
                    iconColor = MaterialTheme.colorScheme.primary,
                    textStyle = MaterialTheme.typography.titleSmall,
                    textColor = Color.White
                )
            }
            // The arrow is tinted with the primary colour, the same colour as the pin.
            if (enabled) {
                Image(
                    painter = painterResource(Res.drawable.arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }
}
