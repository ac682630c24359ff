/*
 * Pairs a rule's message resource with whether that rule currently passes.
 */
package com.zalvazo.notapp.core.presentation.ui.textfieldvalidator

import org.jetbrains.compose.resources.StringResource

data class TextFieldValidatorItemModel(
    val textRes: StringResource,
    val isValid: Boolean
)
