/*
 * Drives a campaign detail screen: it fetches the campaign through the holder's repository when
 * created, then publishes loading, loaded or failed states through an observable Value. Each fetch
 * keeps the loading state visible for at least 500 ms, and retry repeats the same fetch. Terms
 * acceptance lives in the same state object. Opening the join flow is handed to the caller's
 * callback.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.component

import campaign.CampaignDetailUiState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignCommandHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import result.ErrorState
import result.Success

class CampaignDetailComponentImpl(
    componentContext: ComponentContext,
    private val campaignId: Long,
    private val userLevelSequence: Int?,
    private val getCampaignDetail: CampaignCommandHolder,
    private val onOpenJoin: (String) -> Unit
) : CampaignDetailComponent, ComponentContext by componentContext {

    /**
     * Scope bound to the component's lifecycle; load launches every fetch in it.
     */
    private val scope = coroutineScope()

    private val _ui = MutableValue(CampaignDetailUiState(isLoading = true, detail = null, userSlot = null, acceptedTerms = false))
    override fun getCampaignId() = campaignId
    override fun getUiState(): Value<CampaignDetailUiState> = _ui

    /**
     * Fetching starts as soon as the component is built, so observers first see the initial
     * isLoading = true state.
     */
    init { load() }

    // Suspends until at least targetMs has passed since startedAtMs.
    private suspend fun delayToReach(startedAtMs: Long, targetMs: Long) {
        val now = Clock.System.now().toEpochMilliseconds()
        // Example: started at 1000, now 1200, target 500 gives 500 - 200 = 300 ms still to wait;
        // at now 1700 it gives -200, which is clamped to 0, so there is no delay.
        var remaining = targetMs - (now - startedAtMs)
        if (remaining < 0L) remaining = 0L
        if (remaining > 0L) delay(remaining)
    }

    private fun load() {
        // copy keeps the current detail, userSlot and acceptedTerms, so a retry shows loading over
        // whatever was already there.
        _ui.value = _ui.value.copy(isLoading = true)
        scope.launch {
            val start = Clock.System.now().toEpochMilliseconds()
            when (val result = getCampaignDetail.repository.getCampaignDetail(campaignId)) {
                is Success -> {
                    val detail = result.data
                    // A slot matches only when both its sequence and userLevelSequence are
                    // non-null and equal; with a null userLevelSequence or no match, userSlot
                    // stays null.
                    val userSlot = detail.slots.find { it.sequence != null && it.sequence == userLevelSequence }
                    delayToReach(start, 500L)
                    _ui.value = _ui.value.copy(isLoading = false, detail = detail, userSlot = userSlot)
                }
                is ErrorState, is result.Error -> {
                    delayToReach(start, 500L)
                    // Both failure types clear detail and slot, but the user's acceptedTerms
                    // choice is kept.
                    _ui.value = _ui.value.copy(isLoading = false, detail = null, userSlot = null)
                }
            }
        }
    }

    override fun onTermsAcceptedChanged(accepted: Boolean) {
        _ui.value = _ui.value.copy(acceptedTerms = accepted)
    }

    override fun openJoinWizard(campaignName: String) {
        onOpenJoin(campaignName)
    }

    override fun retry() {
        load()
    }
}
