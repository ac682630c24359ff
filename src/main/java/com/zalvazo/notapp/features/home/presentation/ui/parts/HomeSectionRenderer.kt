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
import app.ui.compose.ActionReference
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComponentCallbackRouter

/**
 * One Box carries enterModifier for every section kind, so the enter fade and slide apply the same
 * way whatever the section type.
 */
@Composable
internal fun HomeSectionRenderer(
    enterModifier: Modifier,
    section: HomeSection,
    actions: ComponentCallbackRouter,
    onItemClick: ActionReference,
    onOpen: ActionReference,
    onDismiss: ActionReference,
    onRetry: ActionReference,
    title: String,
    subtitle: String,
    style: HomeNoting,
    showHeader: Boolean,
) = Box(modifier = enterModifier, contentAlignment = Alignment.TopStart) {
    // Card, feature-row and image-slider taps emit only non-blank action ids; a blank id is
    // dropped with no event. The video slider gets no click callback here.
    when (section) {
        is CardsSection -> HomeCardsSection(section) { item ->
            if (item.actionId.isNotBlank()) actions.callbacks.events.emitHomeActionId(item.actionId)
        }
        is FeatureRowSection -> HomeFeatureRowSection(section) { item ->
            if (item.actionId.isNotBlank()) actions.callbacks.events.emitHomeActionId(item.actionId)
        }
        is ImageSliderSection -> HomeImageSliderSection(section) { item ->
            if (item.actionId.isNotBlank()) actions.callbacks.events.emitHomeActionId(item.actionId)
        }
        is VideoSliderSection -> HomeVideoSliderSection(section, modifier = null)
        is PatoghSection -> HomePatoghSection(section, modifier = null, onItemClick = onItemClick)
        is NotingSection -> HomeNotingSection(section, title, subtitle, style, showHeader, onDismiss, null, onOpen, onRetry)
    }
}
