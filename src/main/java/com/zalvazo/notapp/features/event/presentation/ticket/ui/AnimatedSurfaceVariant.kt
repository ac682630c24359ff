package com.zalvazo.notapp.features.event.presentation.ticket.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the message surface says: [CustomMessage] shows the caller's text. */
enum class AnimatedSurfaceVariant { CustomMessage }

/** A small surface with the message that [state] holds (the cash-out screen's snackbar). */
@Composable
fun AnimatedSurfaceContent(state: State<String?>, variant: AnimatedSurfaceVariant) {
    Surface(shape = MaterialTheme.shapes.small) {
        when (variant) {
            AnimatedSurfaceVariant.CustomMessage -> Text(state.value.orEmpty(), Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
        }
    }
}
