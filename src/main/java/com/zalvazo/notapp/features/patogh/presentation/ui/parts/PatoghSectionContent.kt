/*
 * Composes one home section inside a Box that carries the caller's enter modifier, picking the
 * composable by the section's runtime type. Image and video sliders are composed only when
 * allowHeavySections is true. Otherwise a fixed-height placeholder from PatoghSections holds their
 * space. Any other section type leaves the Box empty.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home2.CardsSection
import app.home2.FeatureRowSection
import app.home2.HomeSection
import app.home2.ImageSliderSection
import app.home2.VideoSliderSection
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeCardsSection
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeFeatureRowSection
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeImageSliderSection
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeVideoSliderSection

/**
 * The constructor values are fixed for the life of an instance, and calling the instance with a
 * Modifier composes that one section.
 */
class PatoghSectionContent(
    private val section: HomeSection,
    private val onLinkClicked: (String) -> Unit,
    private val allowHeavySections: Boolean
) {
    @Composable
    operator fun invoke(enterModifier: Modifier) {
        Box(modifier = enterModifier, contentAlignment = Alignment.TopStart) {
            // Each clickable branch wraps onLinkClicked in a CancelComponentCallback with its own
            // integer argument. The callback is remembered keyed on onLinkClicked, so a new one is
            // built only when that lambda changes.
            when (section) {
                is CardsSection -> HomeCardsSection(
                    section = section,
                    onClick = remember(onLinkClicked) { CancelComponentCallback(onLinkClicked, 0) }
                )
                is FeatureRowSection -> HomeFeatureRowSection(
                    section = section,
                    onClick = remember(onLinkClicked) { CancelComponentCallback(onLinkClicked, 1) }
                )
                is ImageSliderSection -> {
                    // While allowHeavySections is false, an empty fixed-height box takes the slider's
                    // place, so layout space is held before the slider is composed.
                    if (allowHeavySections) {
                        HomeImageSliderSection(
                            section = section,
                            onItemClick = remember(onLinkClicked) { CancelComponentCallback(onLinkClicked, 2) }
                        )
                    } else {
                        heavySectionPlaceholder(PlaceholderHeightSmall)
                    }
                }
                is VideoSliderSection -> {
                    // The video slider gets no click handler. Its placeholder uses the taller 166
                    // dp height, while the image slider's uses 160 dp.
                    if (allowHeavySections) {
                        HomeVideoSliderSection(
                            section = section,
                        )
                    } else {
                        heavySectionPlaceholder(PlaceholderHeightLarge)
                    }
                }
                else -> {}
            }
        }
    }
}
