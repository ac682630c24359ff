/*
 * Receives the new and old config stacks but reads neither, and every kind value, listed or not,
 * does nothing.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

class StackChangeHandler(private val kind: Int) : (List<CampaignConfig>, List<CampaignConfig>) -> Unit {

    override fun invoke(newStack: List<CampaignConfig>, oldStack: List<CampaignConfig>) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6 -> Unit
        }
    }
}
