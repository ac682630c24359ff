/*
 * Draws the top app bar from a TopBarModel: a full-width padded box tinted with the model's color
 * holds a Material TopAppBar with a title, an optional back button and actions, and the bar can be
 * forced to left-to-right layout.
 */
package app.core.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarHost(model: TopBarModel) {
    // A null color becomes transparent, and the same value tints both the box and the bar so their
    // edges match.
    val containerColor = model.containerColor ?: Color.Transparent
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .padding(horizontal = 12.dp, vertical = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Built once as a lambda so the same bar can run either inside the direction provider or
        // directly.
        val content = @Composable {
            TopAppBar(
                title = { Text(model.title) },
                modifier = model.modifier.fillMaxWidth(),
                navigationIcon = {
                    val navIcon = model.navIcon
                    if (navIcon is BackIcon) {
                        // Only a BackIcon gets a button; any other NavAction leaves the navigation
                        // slot empty. The click runs the icon's callback and drops its result.
                        IconButton(onClick = { navIcon.onClick.invoke() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = { model.actions?.invoke(this) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = containerColor,
                    navigationIconContentColor = MaterialTheme.colorScheme.onBackground,
                    titleContentColor = MaterialTheme.colorScheme.onBackground,
                    actionIconContentColor = MaterialTheme.colorScheme.onBackground
                ),
                scrollBehavior = model.scrollBehavior
            )
        }
        // Forcing Ltr changes the direction only inside this bar, so the auto-mirrored arrow and
        // the action row keep their left-to-right places even under a right-to-left locale.
        if (model.forceLtr)
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = content
            )
        else
            content()
    }
}
