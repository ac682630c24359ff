/*
 * Shows the login rules by passing the back callback and modifier unchanged to the shared rules
 * screen.
 */
package com.zalvazo.notapp.features.login.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.terms.NotRulesScreen as RulesScreen

@Composable
internal fun LoginRulesScreen(
    onBack: () -> Unit,
    modifier: Modifier,
) {
    RulesScreen(onBack = onBack, modifier = modifier)
}
