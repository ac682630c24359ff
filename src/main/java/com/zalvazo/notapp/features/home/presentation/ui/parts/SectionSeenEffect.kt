/*
 * Marks a section as seen once: if it was not seen before and start is true, it sets visible and
 * records key as seen.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableState

fun sectionSeenEffect(
    initiallySeen: Boolean,
    start: Boolean,
    seenSectionIds: MutableMap<String, Boolean>,
    key: String,
    visible: MutableState<Boolean>,
) {
    if (!initiallySeen && start) {
        visible.value = true
        seenSectionIds[key] = true
    }
}
