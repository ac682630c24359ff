/*
 * Wraps a string handler as a callback on an untyped item, passing on the link of the item type
 * that kind selects.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import app.home2.HomeCardItem
import app.home2.HomeFeatureRowItem
import app.home2.HomeImageSliderItem

internal class CancelComponentCallback(
    private val handler: (String) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        // Kind 0 means a card, 1 a feature row and any other value a slider item; an action of
        // another type throws a cast exception.
        when (kind) {
            0 -> handler.invoke((action as HomeCardItem).link)
            1 -> handler.invoke((action as HomeFeatureRowItem).link)
            else -> handler.invoke((action as HomeImageSliderItem).link)
        }
    }

}
