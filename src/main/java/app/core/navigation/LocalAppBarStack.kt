package app.core.navigation

import androidx.compose.runtime.staticCompositionLocalOf

/** The main menu's app-bar stack, provided around its tabs and screens. */
val LocalAppBarStack = staticCompositionLocalOf<AppBarStack> { throw IllegalStateException("LocalAppBars not provided") }
