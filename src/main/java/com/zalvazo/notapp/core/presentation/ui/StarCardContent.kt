/*
 * Supplies the content of a star card in one of two forms, chosen by caseIndex. Case 0 expects its
 * scope argument to be a BoxScope and draws ProfileAvatar for title, sized to match the parent box
 * with a transparent background. Any other case ignores scope and stacks a fixed "TWIN STAR"
 * label, an 8 dp gap and the title in a centred column using the app typography.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.appTypography

class StarCardContent(
    private val caseIndex: Int,
    private val title: String,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                // Avatar filling the whole circle card
                val outerScope = scope as BoxScope
                // The modifier is built inside the box's scope because matchParentSize is a
                // BoxScope member. A scope that is not a BoxScope throws at the cast.
                ProfileAvatar(
                    title,
                    with(outerScope) { Modifier.matchParentSize() },
                    width = 24.dp,
                    background = Color.Transparent
                )
            }
            else -> {
                // The scope argument goes unused in this branch, so null is accepted here.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label uses the primary color and the title uses onBackground, so the two
                    // lines differ in both color and style.
                    Text(
                        text = "TWIN STAR",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.appTypography.labelStyle
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.appTypography.bodyStyle
                    )
                }
            }
        }
    }
}
