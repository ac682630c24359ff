@file:JvmName("AppColors")

package app.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The app's palette. The constants of NotColorPalette are named apart from their values; this is
 * the order that gives each NotColors field the colour of its name (cyan #00FFEE, notSuccess green,
 * notError red, orange #FF7E36, surface #151525…).
 */
val LocalNotColors = staticCompositionLocalOf {
    NotColors(
        NotColorPalette.purple, NotColorPalette.black, NotColorPalette.white, NotColorPalette.orange,
        NotColorPalette.pinkVariant, NotColorPalette.disabled, NotColorPalette.levelProgressPinkColor,
        NotColorPalette.levelProgressPurpleColor, NotColorPalette.notSuccess, NotColorPalette.notGrayStroke,
        NotColorPalette.notDarkPurple, NotColorPalette.notWhiteVariant, NotColorPalette.lightSurface,
        NotColorPalette.cyan, NotColorPalette.pink, NotColorPalette.notDisableTextColor,
        NotColorPalette.notFilledActiveShadow, NotColorPalette.notError, NotColorPalette.yellow,
        NotColorPalette.notGray, NotColorPalette.surface,
    )
}

/** The app's four text styles beside Material's: titles, body text, captions and labels. */
@Immutable
class TextStyles(val title: TextStyle, val body: TextStyle, val caption: TextStyle, val label: TextStyle) {
    val headline: TextStyle get() = title
    val numberHeadline: TextStyle get() = title
    val numberTitle: TextStyle get() = title
    val numberDefault: TextStyle get() = body
    val input: TextStyle get() = body
    val bodyStyle: TextStyle get() = body
    val labelStyle: TextStyle get() = label
    val chartLabel: TextStyle get() = label
}

val LocalTextStyles = staticCompositionLocalOf {
    TextStyles(TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default)
}

/** The palette by the role each screen gives a colour. */
@Immutable
class ExtendedColors(val palette: NotColors) {
    private fun c(value: Long) = Color(value.toULong())

    val primary get() = c(palette.purple)
    val accent get() = c(palette.purple)
    val secondary get() = c(palette.cyan)
    val accentAlt get() = c(palette.pink)
    val highlight get() = c(palette.cyan)
    val background get() = c(palette.black)
    val chatBackground get() = c(palette.black)
    val scrim get() = c(palette.black)
    val overlay get() = c(palette.black)
    val onScrim get() = c(palette.white)
    val onSurface get() = c(palette.white)
    val textColor get() = c(palette.white)
    val textPrimary get() = c(palette.white)
    val primaryText get() = c(palette.white)
    val title get() = c(palette.white)
    val headlineColor get() = c(palette.white)
    val icon get() = c(palette.white)
    val iconTint get() = c(palette.white)
    val cardContent get() = c(palette.white)
    val secondaryText get() = c(palette.notGray)
    val textSecondary get() = c(palette.notGray)
    val mutedForeground get() = c(palette.notGray)
    val Subtext get() = c(palette.notGray)
    val subtle get() = c(palette.notGray)
    val timelineLabel get() = c(palette.notGray)
    val levelNameLabel get() = c(palette.notGray)
    val labelColor get() = c(palette.notGray)
    val followersLabel get() = c(palette.notGray)
    val tertiaryText get() = c(palette.notDisableTextColor)
    val unselectedColor get() = c(palette.notDisableTextColor)
    val strikeThroughColor get() = c(palette.notDisableTextColor)
    val muted get() = c(palette.disabled)
    val disabled get() = c(palette.disabled)
    val inactive get() = c(palette.disabled)
    val dividerCenterInactive get() = c(palette.disabled)
    val border get() = c(palette.notGrayStroke)
    val borderColor get() = c(palette.notGrayStroke)
    val stroke get() = c(palette.notGrayStroke)
    val outline get() = c(palette.notGrayStroke)
    val dividerEdgeInactive get() = c(palette.notGrayStroke)
    val MessageBorder get() = c(palette.lightSurface)
    val cardGradientStart get() = c(palette.lightSurface)
    val cardBackground get() = c(palette.surface)
    val cardColor get() = c(palette.surface)
    val cardGradientEnd get() = c(palette.surface)
    val bottomBarBackground get() = c(palette.surface)
    val botBubble get() = c(palette.surface)
    val SecondaryBackground get() = c(palette.notDarkPurple)
    val closedCardColor get() = c(palette.notDarkPurple)
    val gradientTop get() = c(palette.notDarkPurple)
    val primaryGradientStart get() = c(palette.purple)
    val primaryGradientEnd get() = c(palette.notDarkPurple)
    val gradientStart get() = c(palette.purple)
    val gradientEnd get() = c(palette.pink)
    val noteText get() = c(palette.pinkVariant)
    val noteBackground get() = c(palette.notBlackVariant)
    val trackColor get() = c(palette.notBlackVariant)
    val progressTrack get() = c(palette.notBlackVariant)
    val progressStart get() = c(palette.levelProgressPurpleColor)
    val progressGradientStart get() = c(palette.levelProgressPurpleColor)
    val progressEnd get() = c(palette.levelProgressPinkColor)
    val progressGradientEnd get() = c(palette.levelProgressPinkColor)
    val shadow get() = c(palette.notFilledActiveShadow)
    val bubbleShadow get() = c(palette.notFilledActiveShadow)
    val userBubble get() = c(palette.purple)
    val reachedDivider get() = c(palette.purple)
    val dividerEdgeActive get() = c(palette.purple)
    val indicator get() = c(palette.purple)
    val loadingIndicator get() = c(palette.purple)
    val cursor get() = c(palette.cyan)
    val cursorColor get() = c(palette.cyan)
    val timelineDot get() = c(palette.cyan)
    val listMarker get() = c(palette.cyan)
    val success get() = c(palette.notSuccess)
    val green get() = c(palette.notSuccess)
    val happy get() = c(palette.notSuccess)
    val freeLabel get() = c(palette.notSuccess)
    val error get() = c(palette.notError)
    val failure get() = c(palette.notError)
    val angry get() = c(palette.notError)
    val warning get() = c(palette.yellow)
    val xpText get() = c(palette.yellow)
    val medalTint get() = c(palette.yellow)
    val pending get() = c(palette.orange)
    val badge get() = c(palette.pink)
    val strategist get() = c(palette.purple)
    val performer get() = c(palette.pink)
    val creator get() = c(palette.orange)
    val artist get() = c(palette.yellow)
    val head get() = c(palette.purple)
    val headCategory get() = c(palette.purple)
    val hand get() = c(palette.cyan)
    val handCategory get() = c(palette.cyan)
    val face get() = c(palette.pink)
    val faceCategory get() = c(palette.pink)
}

/** How a packed colour of NotColors reads in text, as [Color] writes it. */
fun colorString(value: Long): String = Color(value.toULong()).toString()

/** The app's colours by role, from the palette in [LocalNotColors]. */
val MaterialTheme.appColors: ExtendedColors
    @Composable
    @ReadOnlyComposable
    @JvmName("appColors")
    get() = ExtendedColors(LocalNotColors.current)

/** The app's text styles, from [LocalTextStyles]. */
val MaterialTheme.appTypography: TextStyles
    @Composable
    @ReadOnlyComposable
    @JvmName("appTypography")
    get() = LocalTextStyles.current
