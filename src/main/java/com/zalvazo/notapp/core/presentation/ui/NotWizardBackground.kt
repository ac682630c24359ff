package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The full-screen backdrop of the wizard screens: the theme background, with the wizard's content
 * on top. A null modifier stands for the plain Modifier.
 */
@Composable
fun NotWizardBackground(
    modifier: Modifier? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        content = content
    )
}
