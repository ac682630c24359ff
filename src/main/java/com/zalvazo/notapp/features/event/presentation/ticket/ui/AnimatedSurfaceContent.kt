/*
 * Shows a toast bubble driven by a shared nullable message state. A non-blank message animates the
 * surface in, and clearing or blanking the value animates it out, so whoever owns the state
 * controls both showing and dismissal.
 */
package com.zalvazo.notapp.features.event.presentation.ticket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun EventTicketToast(
    toastMessage: MutableState<String?>,
) {
    // Null and blank both count as hidden, so a message of only whitespace never appears.
    AnimatedVisibility(
        visible = !toastMessage.value.isNullOrBlank(),
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            tonalElevation = 6.dp,
            shadowElevation = 6.dp,
        ) {
            // orEmpty keeps the text non-null while the exit animation runs after the value has
            // been cleared.
            Text(
                text = toastMessage.value.orEmpty(),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
    }
}
