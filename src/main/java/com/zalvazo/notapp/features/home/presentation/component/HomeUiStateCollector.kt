/*
 * Turns each emitted pair of user profile and app settings into home screen state. The settings'
 * home components are mapped into typed sections on the default dispatcher. The profile name and
 * image, the sections and the noting flag are then written into the component's UI state by
 * copying its current value, so fields this collector does not set are kept.
 */
package com.zalvazo.notapp.features.home.presentation.component

import app.event.serialization.UserProfile
import app.home.settings.AppSettings
import app.home2.CardsSection
import app.home2.FeatureRowSection
import app.home2.HomeCardItem
import app.home2.HomeFeatureRowItem
import app.home2.HomeImageSliderItem
import app.home2.HomePatoghItem
import app.home2.HomeVideoSliderItem
import app.home2.ImageSliderSection
import app.home2.NotingSection
import app.home2.PatoghSection
import app.home2.HomeNoteItem
import app.home2.VideoSliderSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; all output goes through component._uiState.
 */
class HomeUiStateCollector(
    private val component: HomeComponentImpl,
) : FlowCollector<Pair<UserProfile?, AppSettings?>> {
    /**
     * Each pair from the upstream flow replaces the sections list as a whole instead of merging
     * with the previous one.
     */
    override suspend fun emit(value: Pair<UserProfile?, AppSettings?>) {
        updateState(value)
    }

    private suspend fun updateState(value: Pair<UserProfile?, AppSettings?>) {
        val profile = value.first
        val settings = value.second

        // Null settings or a null component list give an empty list, so the screen's sections are
        // cleared and the noting flag below becomes false.
        val homeComponents = settings?.homeComponents.orEmpty()
        // The mapping runs on the default dispatcher; the state write at the end happens after
        // withContext returns to the collector's context.
        val sections = withContext(Dispatchers.Default) {
            homeComponents.mapIndexedNotNull { index, component ->
                val typeLabel = component.type.orEmpty().ifBlank { "section" }
                // The index counts every component, including dropped ones, so ids can skip
                // numbers; a type of cards at index 0 gives cards-0, and a null or blank type at
                // index 2 gives section-2.
                val sectionId = "$typeLabel-$index"
                
                // Branches are checked in order and only the first match wins, so a component with
                // both cards and a feature row becomes only a cards section. After patogh, a
                // component becomes a noting section when its type is noting in any letter case or
                // its noting list is present, with no items if that list is null; anything else
                // maps to null and is dropped.
                when {
                    !component.cards.isNullOrEmpty() -> CardsSection(
                        id = sectionId,
                        type = component.type,
                        items = component.cards!!.map { card ->
                            HomeCardItem(
                                buttonText = card.buttonText,
                                id = card.id,
                                image = card.image,
                                isEnabled = card.isEnabled,
                                link = card.link,
                                time = card.time
                            )
                        }
                    )

                    !component.featureRow.isNullOrEmpty() -> FeatureRowSection(
                        id = sectionId,
                        type = component.type,
                        items = component.featureRow!!.map { feature ->
                            HomeFeatureRowItem(
                                id = feature.id,
                                image = feature.image,
                                isEnabled = feature.isEnabled,
                                link = feature.link,
                                title = feature.title
                            )
                        }
                    )

                    !component.imageSlider.isNullOrEmpty() -> ImageSliderSection(
                        id = sectionId,
                        type = component.type,
                        items = component.imageSlider!!.map { slider ->
                            HomeImageSliderItem(
                                id = slider.id,
                                link = slider.link,
                                url = slider.url
                            )
                        }
                    )

                    !component.videoSlider.isNullOrEmpty() -> VideoSliderSection(
                        id = sectionId,
                        type = component.type,
                        items = component.videoSlider!!.map { video ->
                            HomeVideoSliderItem(
                                id = video.id,
                                buttonText = video.buttonText,
                                description = video.description,
                                image = video.image,
                                title = video.title,
                                gif = video.gif,
                                videoUrl = video.videoUrl
                            )
                        }
                    )

                    // Patogh and noting items are copied into ArrayList instances, while the other
                    // sections keep the list returned by map.
                    !component.patogh.isNullOrEmpty() -> PatoghSection(
                        id = sectionId,
                        type = component.type,
                        items = ArrayList(component.patogh!!.map { patogh ->
                            HomePatoghItem(
                                id = patogh.id,
                                description = patogh.description,
                                image = patogh.image,
                                title = patogh.title
                            )
                        })
                    )

                    "noting".equals(component.type, ignoreCase = true) || component.noting != null -> NotingSection(
                        id = sectionId,
                        type = component.type,
                        items = ArrayList(component.noting.orEmpty().map { tag ->
                            HomeNoteItem(placeholder = tag.placeholder)
                        })
                    )

                    else -> null
                }
            }
        }
        
        // A null profile clears the name and image, and null settings set
        // homeNotingAccessGrantedShown to false; wallet info, the loading flag, invite code, user
        // type, noting and the replay key are carried over unchanged.
        component._uiState.value = component._uiState.value.copy(
            userName = profile?.name,
            userImageUrl = profile?.imageUrl,
            sections = sections,
            homeNotingAccessGrantedShown = settings?.homeNotingAccessGrantedShown ?: false,
        )
    }
}
