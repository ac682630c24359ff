/*
 * Supplies the theme's colours and text styles through two static composition locals.
 * LocalNotColors holds the NotColors palette, whose entries are packed Long values. ExtendedColors
 * turns each entry into a Color through c and names it by role. MaterialTheme.appColors builds a
 * new ExtendedColors from the current palette each time it is read. TextStyles keeps four base
 * styles plus extra names that alias them, and appTypography returns the provided instance. The
 * file's JvmName makes its top-level members reachable from Java under AppColors.
 */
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
    // The arguments are positional, and every NotColors field takes a Long, so putting two
    // arguments in the wrong order still compiles; it silently swaps those colours in every
    // ExtendedColors role that reads them.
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
    /**
     * Each alias is a getter that returns one of the four constructor styles and holds no style of
     * its own. Here headline and both number headings always equal title, so restyling title
     * restyles them too.
     */
    val headline: TextStyle get() = title
    val numberHeadline: TextStyle get() = title
    val numberTitle: TextStyle get() = title
    /**
     * numberDefault, input and bodyStyle all follow body.
     */
    val numberDefault: TextStyle get() = body
    val input: TextStyle get() = body
    val bodyStyle: TextStyle get() = body
    /**
     * labelStyle and chartLabel follow label, so a chart cannot get a label style of its own
     * without a new field.
     */
    val labelStyle: TextStyle get() = label
    val chartLabel: TextStyle get() = label
}

/**
 * The default is TextStyle.Default four times, so a composition with no provider above it gets
 * unstyled text instead of an error. Because the local is static, providing a new value recomposes
 * the whole subtree under the provider.
 */
val LocalTextStyles = staticCompositionLocalOf {
    TextStyles(TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default)
}

/**
 * toULong keeps the Long's bits and Color reads them as its packed value. A negative Long is
 * therefore not rejected: -1L becomes ULong's maximum.
 */
private fun c(value: Long) = Color(value.toULong())

/** The palette by the role each screen gives a colour. */
@Immutable
class ExtendedColors(val palette: NotColors) {

    // Every field is computed once, when the object is built, and is never reassigned. Many roles
    // share one palette entry, so to recolour a single role, point it at a different NotColors
    // field; editing the palette entry changes every role that reads it.
    val primary: Color = c(palette.purple)
    val accent: Color = c(palette.purple)
    val secondary: Color = c(palette.cyan)
    val accentAlt: Color = c(palette.pink)
    val highlight: Color = c(palette.cyan)
    // background, chatBackground, scrim and overlay are all black, so a scrim or overlay adds no
    // contrast over the background unless a caller changes its alpha.
    val background: Color = c(palette.black)
    val chatBackground: Color = c(palette.black)
    val scrim: Color = c(palette.black)
    val overlay: Color = c(palette.black)
    val onScrim: Color = c(palette.white)
    val onSurface: Color = c(palette.white)
    val textColor: Color = c(palette.white)
    val textPrimary: Color = c(palette.white)
    val primaryText: Color = c(palette.white)
    val title: Color = c(palette.white)
    val headlineColor: Color = c(palette.white)
    val icon: Color = c(palette.white)
    val iconTint: Color = c(palette.white)
    val cardContent: Color = c(palette.white)
    // Every secondary or label text role reads notGray. tertiaryText, a separate group below,
    // reads notDisableTextColor instead.
    val secondaryText: Color = c(palette.notGray)
    val textSecondary: Color = c(palette.notGray)
    val mutedForeground: Color = c(palette.notGray)
    val Subtext: Color = c(palette.notGray)
    val subtle: Color = c(palette.notGray)
    val timelineLabel: Color = c(palette.notGray)
    val levelNameLabel: Color = c(palette.notGray)
    val labelColor: Color = c(palette.notGray)
    val followersLabel: Color = c(palette.notGray)
    val tertiaryText: Color = c(palette.notDisableTextColor)
    val unselectedColor: Color = c(palette.notDisableTextColor)
    val strikeThroughColor: Color = c(palette.notDisableTextColor)
    val muted: Color = c(palette.disabled)
    val disabled: Color = c(palette.disabled)
    val inactive: Color = c(palette.disabled)
    val dividerCenterInactive: Color = c(palette.disabled)
    val border: Color = c(palette.notGrayStroke)
    val borderColor: Color = c(palette.notGrayStroke)
    val stroke: Color = c(palette.notGrayStroke)
    val outline: Color = c(palette.notGrayStroke)
    val dividerEdgeInactive: Color = c(palette.notGrayStroke)
    val MessageBorder: Color = c(palette.lightSurface)
    val cardGradientStart: Color = c(palette.lightSurface)
    val cardBackground: Color = c(palette.surface)
    val cardColor: Color = c(palette.surface)
    val cardGradientEnd: Color = c(palette.surface)
    val bottomBarBackground: Color = c(palette.surface)
    val botBubble: Color = c(palette.surface)
    val SecondaryBackground: Color = c(palette.notDarkPurple)
    val closedCardColor: Color = c(palette.notDarkPurple)
    val gradientTop: Color = c(palette.notDarkPurple)
    // Each gradient has two ends: primaryGradient runs from purple to notDarkPurple, gradient from
    // purple to pink, and progress from levelProgressPurpleColor to levelProgressPinkColor.
    val primaryGradientStart: Color = c(palette.purple)
    val primaryGradientEnd: Color = c(palette.notDarkPurple)
    val gradientStart: Color = c(palette.purple)
    val gradientEnd: Color = c(palette.pink)
    val noteText: Color = c(palette.pinkVariant)
    val noteBackground: Color = c(palette.notBlackVariant)
    val trackColor: Color = c(palette.notBlackVariant)
    val progressTrack: Color = c(palette.notBlackVariant)
    val progressStart: Color = c(palette.levelProgressPurpleColor)
    val progressGradientStart: Color = c(palette.levelProgressPurpleColor)
    val progressEnd: Color = c(palette.levelProgressPinkColor)
    val progressGradientEnd: Color = c(palette.levelProgressPinkColor)
    val shadow: Color = c(palette.notFilledActiveShadow)
    val bubbleShadow: Color = c(palette.notFilledActiveShadow)
    val userBubble: Color = c(palette.purple)
    val reachedDivider: Color = c(palette.purple)
    val dividerEdgeActive: Color = c(palette.purple)
    val neon: Color = c(palette.purple)
    val linkColor: Color = c(palette.purple)
    val indicator: Color = c(palette.purple)
    val loadingIndicator: Color = c(palette.purple)
    val cursor: Color = c(palette.cyan)
    val cursorColor: Color = c(palette.cyan)
    val timelineDot: Color = c(palette.cyan)
    val listMarker: Color = c(palette.cyan)
    val success: Color = c(palette.notSuccess)
    val green: Color = c(palette.notSuccess)
    val happy: Color = c(palette.notSuccess)
    val freeLabel: Color = c(palette.notSuccess)
    val error: Color = c(palette.notError)
    val failure: Color = c(palette.notError)
    val angry: Color = c(palette.notError)
    val warning: Color = c(palette.yellow)
    val xpText: Color = c(palette.yellow)
    val medalTint: Color = c(palette.yellow)
    val pending: Color = c(palette.orange)
    val badge: Color = c(palette.pink)
    // These four type colours reuse entries that other roles also read. strategist and head are
    // both purple, and performer, face and badge are all pink, so a type and a category can be
    // drawn in the same colour.
    val strategist: Color = c(palette.purple)
    val performer: Color = c(palette.pink)
    val creator: Color = c(palette.orange)
    val artist: Color = c(palette.yellow)
    // Each category has two names with the same value: head is purple, hand cyan and face pink.
    // NotingCategory's UNKNOWN has no colour in this class.
    val head: Color = c(palette.purple)
    val headCategory: Color = c(palette.purple)
    val hand: Color = c(palette.cyan)
    val handCategory: Color = c(palette.cyan)
    val face: Color = c(palette.pink)
    val faceCategory: Color = c(palette.pink)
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
    /**
     * Unlike appColors, this returns the provided object itself, so the object stays the same for
     * as long as the provider's value does.
     */
    @Composable
    @ReadOnlyComposable
    @JvmName("appTypography")
    get() = LocalTextStyles.current
