/*
 * Bundles a drawable, a word and a color as one immutable value.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui

import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource

internal data class NotingCategoryCard(val image:DrawableResource, val word:String, val color: Color)
