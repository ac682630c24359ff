@file:JvmName("ResourceFonts")

package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.FontResource

/** A font of the app's resources at [weight], under a name that Java code can call. */
@Composable
fun font(resource: FontResource, weight: FontWeight): Font = org.jetbrains.compose.resources.Font(resource, weight)
