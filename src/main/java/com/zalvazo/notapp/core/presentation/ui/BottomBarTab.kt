/*
 * Holds one bottom bar tab: its title string resource, its icon drawable and the composable
 * content it carries.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

internal data class BottomBarTab(
    val titleRes: StringResource,
    val icon: DrawableResource,
    val content: @Composable () -> Unit,
)
