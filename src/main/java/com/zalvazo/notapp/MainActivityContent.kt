/*
 * Wraps the root component's screens in the app's theme. One Kalameh font family is fetched per
 * composition and goes into every Material typography slot and into the app's own TextStyles,
 * which are provided through LocalTextStyles. Material's colour scheme is built from the palette
 * read through MaterialTheme.appColors inside a first MaterialTheme layer. A second layer then
 * applies that scheme with the same typography.
 */
package com.zalvazo.notapp

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.root.model.RootComponent
import app.theme2.LocalTextStyles
import app.theme2.TextStyles
import app.theme2.Typography2
import app.theme2.appColors
import com.zalvazo.notapp.features.root.RootContent

/**
 * The activity's content: the app's theme, Material's colours from the app's palette and every
 * text style in the Kalameh font, around the root's screens.
 */
@Composable
fun MainActivityContent(rootComponent: RootComponent) {
    val kalameh = Typography2.getKalamehFontFamily(currentComposer)
    // Material's default typography supplies the sizes, weights and line heights. Each copy below
    // swaps only the font family, so all fifteen slots keep Material's metrics.
    val base = Typography()
    val typography = Typography(
        displayLarge = base.displayLarge.copy(fontFamily = kalameh),
        displayMedium = base.displayMedium.copy(fontFamily = kalameh),
        displaySmall = base.displaySmall.copy(fontFamily = kalameh),
        headlineLarge = base.headlineLarge.copy(fontFamily = kalameh),
        headlineMedium = base.headlineMedium.copy(fontFamily = kalameh),
        headlineSmall = base.headlineSmall.copy(fontFamily = kalameh),
        titleLarge = base.titleLarge.copy(fontFamily = kalameh),
        titleMedium = base.titleMedium.copy(fontFamily = kalameh),
        titleSmall = base.titleSmall.copy(fontFamily = kalameh),
        bodyLarge = base.bodyLarge.copy(fontFamily = kalameh),
        bodyMedium = base.bodyMedium.copy(fontFamily = kalameh),
        bodySmall = base.bodySmall.copy(fontFamily = kalameh),
        labelLarge = base.labelLarge.copy(fontFamily = kalameh),
        labelMedium = base.labelMedium.copy(fontFamily = kalameh),
        labelSmall = base.labelSmall.copy(fontFamily = kalameh),
    )
    // The app's four styles are defined from scratch and do not follow Material's slots, e.g.
    // title is 20sp bold and caption 12sp normal.
    val textStyles = TextStyles(
        title = TextStyle(fontFamily = kalameh, fontWeight = FontWeight.Bold, fontSize = 20.sp),
        body = TextStyle(fontFamily = kalameh, fontWeight = FontWeight.Normal, fontSize = 16.sp),
        caption = TextStyle(fontFamily = kalameh, fontWeight = FontWeight.Normal, fontSize = 12.sp),
        label = TextStyle(fontFamily = kalameh, fontWeight = FontWeight.Medium, fontSize = 14.sp),
    )
    // Provided outside both theme layers, so every screen below can read these styles.
    CompositionLocalProvider(LocalTextStyles provides textStyles) {
        // This outer layer carries only the typography, so appColors is read here before the
        // derived colour scheme exists.
        MaterialTheme(typography = typography) {
            val colors = MaterialTheme.appColors
            // Slots not named here keep darkColorScheme's defaults. Some pairings are not
            // one-to-one, e.g. onSecondary takes the palette's background and surfaceVariant takes
            // SecondaryBackground.
            val colorScheme = darkColorScheme(
                primary = colors.primary,
                onPrimary = colors.textPrimary,
                secondary = colors.secondary,
                onSecondary = colors.background,
                tertiary = colors.accentAlt,
                background = colors.background,
                onBackground = colors.textPrimary,
                surface = colors.cardBackground,
                onSurface = colors.onSurface,
                surfaceVariant = colors.SecondaryBackground,
                onSurfaceVariant = colors.secondaryText,
                outline = colors.border,
                error = colors.error,
            )
            // The inner layer overrides the outer one for RootContent, applying the derived scheme
            // with the same typography.
            MaterialTheme(colorScheme = colorScheme, typography = typography) {
                // Text with no colour of its own reads in the theme's text colour, as on a device's surface
                CompositionLocalProvider(LocalContentColor provides colorScheme.onBackground) { RootContent(rootComponent) }
            }
        }
    }
}
