/*
 * Holds one result entry: a drawable image with its title and description text.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import org.jetbrains.compose.resources.DrawableResource

internal data class ResultCategory(
    val image: DrawableResource,
    val title: String,
    val description: String,
)
