package com.zalvazo.notapp.features.home.presentation.ui.parts

import app.home2.HomeCardItem
import app.home2.HomeFeatureRowItem
import app.home2.HomeImageSliderItem

// Forwards the link of a clicked item; kind picks the item type (0 card, 1 feature, else slide).
class ClickForwarder<T : Any>(
    val onSelect: (String) -> Unit,
    val kind: Int,
) : (T) -> Unit {
    /**
     * Each cast throws ClassCastException if the item type does not match kind. Any kind other
     * than 0 or 1 is cast as a slider item.
     */
    override fun invoke(item: T) {
        when (kind) {
            0 -> onSelect((item as HomeCardItem).link)
            1 -> onSelect((item as HomeFeatureRowItem).link)
            else -> onSelect((item as HomeImageSliderItem).link)
        }
    }
}
