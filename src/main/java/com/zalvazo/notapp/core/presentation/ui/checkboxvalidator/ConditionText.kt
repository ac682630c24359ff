package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import org.jetbrains.compose.resources.StringResource

/**
 * A condition the user needs to agree to.
 *
 * @param text The text displayed for the condition.
 * @param isClickable Whether the text is clickable (e.g., a link).
 * @param onClick A lambda function to execute when the text is clicked.
 */
data class ConditionText(
    val text: StringResource,
    val isClickable: Boolean = false,
    val onClick: (() -> Unit)? = null,
)
