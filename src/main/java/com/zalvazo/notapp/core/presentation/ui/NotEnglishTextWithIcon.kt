package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import app.theme2.appColors
import app.theme2.appTypography

/**
 * A row that displays text, using the [DrawableResource] [icon] as its leading icon.
 *
 * The icon is tinted with [iconTint] if provided and not [Color.Unspecified]. When [useOnBackground]
 * is false, both the text and the icon use the theme's muted color instead.
 */
@Composable
fun NotEnglishTextWithIcon(
    text: String,
    icon: DrawableResource,
    modifier: Modifier = Modifier,
    useOnBackground: Boolean = true,
    textStyle: TextStyle = MaterialTheme.appTypography.body,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    iconSize: Dp = 24.dp,
    iconSpacing: Dp = 4.dp,
    iconTint: Color? = null
) {
    // When useOnBackground is false the muted color replaces both text and tint, so the icon is
    // tinted even if iconTint is null.
    val actualTextColor = if (useOnBackground) textColor else MaterialTheme.appColors.muted
    val actualIconColor = if (useOnBackground) iconTint else MaterialTheme.appColors.muted
    // A null or Color.Unspecified tint gives no color filter, so the drawable keeps its own
    // colors.
    val colorFilter = actualIconColor.takeIf {
        it != null && it != Color.Unspecified
    }?.let { tint ->
        ColorFilter.tint(tint)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null because the icon only decorates; the adjacent text carries
        // the meaning.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = colorFilter
        )

        Spacer(modifier = Modifier.size(iconSpacing))

        Text(text = text, color = actualTextColor, style = textStyle)
    }
}
