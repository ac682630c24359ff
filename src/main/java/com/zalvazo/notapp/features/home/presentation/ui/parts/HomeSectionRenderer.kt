/*
 * Hands one home-feed section to the composable that draws its kind, inside a Box that carries the
 * caller's enter modifier and pins content to the top start. Each branch gets only the callbacks
 * its kind needs: link taps go to onLinkClick, the Patogh section opens through onOpenPatogh, and
 * the Noting section gets the number, membership, optional noting data and unlock flag along with
 * its three callbacks.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home.HomeNoting
import app.home2.CardsSection
import app.home2.FeatureRowSection
import app.home2.HomeSection
import app.home2.ImageSliderSection
import app.home2.NotingSection
import app.home2.PatoghSection
import app.home2.VideoSliderSection
import kotlin.reflect.KFunction0

/**
 * enterModifier sits on the outer Box, so any offset or fade it applies moves the whole section as
 * one unit. In the Noting branch, a tap while locked goes to onOpenInvite rather than
 * onOpenNoting.
 */
@Composable
internal fun HomeSectionRenderer(
    enterModifier: Modifier,
    section: HomeSection,
    onLinkClick: (String) -> Unit,
    onOpenPatogh: KFunction0<Unit>,
    onOpenInvite: KFunction0<Unit>,
    onOpenNoting: KFunction0<Unit>,
    onNotingAccessGranted: KFunction0<Unit>,
    notingNumber: String,
    membership: String,
    noting: HomeNoting?,
    isNotingUnlocked: Boolean,
) = Box(modifier = enterModifier, contentAlignment = Alignment.TopStart) {
    // Card, feature-row and image-slider taps hand on only non-blank links; a blank link is
    // dropped with no event. The video slider gets no click callback here.
    when (section) {
        is CardsSection -> HomeCardsSection(section) { item ->
            if (item.link.isNotBlank()) onLinkClick(item.link)
        }
        is FeatureRowSection -> HomeFeatureRowSection(section) { item ->
            if (item.link.isNotBlank()) onLinkClick(item.link)
        }
        is ImageSliderSection -> HomeImageSliderSection(section) { item ->
            if (item.link.isNotBlank()) onLinkClick(item.link)
        }
        is VideoSliderSection -> HomeVideoSliderSection(section)
        is PatoghSection -> HomePatoghSection(section, onClick = onOpenPatogh)
        is NotingSection -> HomeNotingSection(section, notingNumber, membership, noting, isNotingUnlocked, onOpenNoting, onLockedClick = onOpenInvite, onAccessGranted = onNotingAccessGranted)
    }
}
