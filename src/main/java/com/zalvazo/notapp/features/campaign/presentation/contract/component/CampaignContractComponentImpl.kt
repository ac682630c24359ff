package com.zalvazo.notapp.features.campaign.presentation.contract.component

import app.campaign.model2.ContractResult
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignStateHolder
import kotlinx.coroutines.launch
import result.Success

/** The contract screen's state: loading, then the contract, or neither when the load failed. */
data class ContractUiState(
    val isLoading: Boolean = true,
    val content: ContractResult? = null,
)

/**
 * The campaign's contract, shown before joining: loads it on start; accepting or going back hands
 * the decision to the parent.
 */
class CampaignContractComponentImpl(
    componentContext: ComponentContext,
    private val campaignId: Long,
    private val getCampaignContract: CampaignStateHolder,
    private val onBackRequest: () -> Unit,
    private val onAcceptRequest: () -> Unit,
) : ContractComponent, ComponentContext by componentContext {

    private val scope = coroutineScope()
    private val _ui = MutableValue(ContractUiState())

    override fun getUiState(): Value<ContractUiState> = _ui

    init {
        load()
    }

    private fun load() {
        _ui.value = _ui.value.copy(isLoading = true)
        scope.launch {
            val result = getCampaignContract.repository.getContract(campaignId)
            _ui.value = ContractUiState(isLoading = false, content = (result as? Success)?.data)
        }
    }

    override fun onAccept() = onAcceptRequest()

    override fun onBack() = onBackRequest()

    override fun retry() = load()
}
