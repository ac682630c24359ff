/*
 * Drives the detail screen of a campaign the user has already joined: it fetches the
 * joined-campaign detail at creation and on retry, and publishes loading, loaded or failed states
 * as an observable Value. Each fetch keeps the loading state up for at least 500 ms. The cancel,
 * reel and upload actions only pass the campaign name to navigation callbacks supplied by the
 * parent.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.component

import campaign.JoinedCampaignDetailUiState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignSyncHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import result.ErrorState
import result.Success

class JoinedCampaignDetailComponentImpl(
    componentContext: ComponentContext,
    val campaignId: Long,
    private val userLevelSequence: Int?,
    private val getJoinedDetail: CampaignSyncHolder,
    private val onOpenCancel: (String) -> Unit,
    private val onOpenReel: (String) -> Unit,
    private val onOpenUpload: (String) -> Unit
) : DetailWizardComponent, ComponentContext by componentContext {

    /**
     * Lifecycle-bound scope in which load launches each fetch.
     */
    private val scope = coroutineScope()

    private val _ui = MutableValue(JoinedCampaignDetailUiState(isLoading = true, detail = null, userSlot = null))
    override fun getUiState(): Value<JoinedCampaignDetailUiState> = _ui

    init { load() }

    // Suspends until at least targetMs has passed since startedAtMs.
    private suspend fun delayToReach(startedAtMs: Long, targetMs: Long) {
        val now = Clock.System.now().toEpochMilliseconds()
        // Example: 650 ms already spent gives 500 - 650 = -150, clamped to 0, so the result shows
        // at once; with 100 ms spent, it waits 400 ms more.
        var remaining = targetMs - (now - startedAtMs)
        if (remaining < 0L) remaining = 0L
        if (remaining > 0L) delay(remaining)
    }

    private fun load() {
        // The state is rebuilt rather than copied, but the previous detail and userSlot are
        // carried over, so a retry keeps showing them while loading.
        _ui.value = JoinedCampaignDetailUiState(isLoading = true, detail = _ui.value.detail, userSlot = _ui.value.userSlot)
        scope.launch {
            val start = Clock.System.now().toEpochMilliseconds()
            when (val result = getJoinedDetail.repository.getJoinedCampaignDetail(campaignId)) {
                is Success -> {
                    val detail = result.data
                    // If no slot matches, this falls back to the first slot, so a successful load
                    // always sets a userSlot. A null userLevelSequence never matches, so it always
                    // takes the fallback.
                    val userSlot = detail.slots.find { it.sequence != null && it.sequence == userLevelSequence } ?: detail.slots.first()
                    delayToReach(start, 500L)
                    _ui.value = JoinedCampaignDetailUiState(isLoading = false, detail = detail, userSlot = userSlot)
                }
                is ErrorState, is result.Error -> {
                    delayToReach(start, 500L)
                    // Any failure drops the carried-over detail and slot, leaving nothing loaded
                    // to show.
                    _ui.value = JoinedCampaignDetailUiState(isLoading = false, detail = null, userSlot = null)
                }
            }
        }
    }

    /**
     * Each wizard action only forwards the campaign name to its matching parent callback and
     * changes no state here.
     */
    override fun openCancelWizard(campaignName: String) { onOpenCancel(campaignName) }
    override fun openReelWizard(campaignName: String) { onOpenReel(campaignName) }
    override fun openUploadVideoWizard(campaignName: String) { onOpenUpload(campaignName) }
    override fun retry() { load() }
}
