/*
 * Holds everything TopBarHost needs to draw one top bar, with defaults for an untitled bar with no
 * actions, color or scroll behavior.
 */
package app.core.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * As a data class it gives AppBarConfig its field-by-field equality, lambdas and modifier
 * included.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class TopBarModel(
    val title: String = "",
    val navIcon: NavAction = DefaultShape,
    val actions: (@Composable RowScope.() -> Unit)? = null,
    val modifier: Modifier = Modifier,
    val forceLtr: Boolean = false,
    val containerColor: Color? = null,
    val scrollBehavior: TopAppBarScrollBehavior? = null
)
