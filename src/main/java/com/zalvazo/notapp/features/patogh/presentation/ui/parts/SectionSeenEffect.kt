package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Shows the section and records it as seen the first time it starts
internal fun SectionSeenEffect(
    initiallySeen: Boolean,
    start: Boolean,
    seenSectionIds: MutableMap<String, Boolean>,
    key: String,
    visible: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    if (!initiallySeen && start) {
        // Only a section that was not already seen and has started gets marked; otherwise the
        // block does nothing.
        visible.value = true
        seenSectionIds[key] = true
    }
}
