/*
 * Builds navigation-stack transformers and slot suppliers, each a lambda that captures one config
 * and is applied later to the current stack or slot value. The filters rebuild the list and keep
 * the order of the remaining entries. sellPush only appends, and the slot functions ignore
 * whatever they receive. detailFilter, joinWizardFilter and ticketFilter work on List<Config>, and
 * the others on untyped List<Any>.
 */
package app.event.config

import app.mainmenu.slotconfig.BuyNotCoin
import app.mainmenu.slotconfig.PaymentResult
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignContract
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignDetail
import com.zalvazo.notapp.features.campaign.presentation.component.JoinedDetail
import com.zalvazo.notapp.features.campaign.presentation.component.ReelWizard
import com.zalvazo.notapp.features.campaign.presentation.component.SurveyWizard
import com.zalvazo.notapp.features.campaign.presentation.component.UploadVideoWizardConfig
import com.zalvazo.notapp.features.campaign.presentation.component.JoinWizard as CampaignJoinWizard
import com.zalvazo.notapp.features.noting.presentation.component.SellNote
import wallet.Sell
import wallet.TransactionDetailConfig

// Each filter removes entries of the same config class and puts the given config on top.
internal fun detailFilter(detail: Config.Detail): (List<Config>) -> List<Config> =
    { stack ->
        stack.filterNot { it::class == Config.Detail::class } + detail
    }

/**
 * Matching is by exact runtime class, and every matching entry is removed, not only the top one.
 * For example, [JoinWizard(a), X, JoinWizard(b)] with joinWizard c becomes [X, JoinWizard(c)].
 */
internal fun joinWizardFilter(joinWizard: Config.JoinWizard): (List<Config>) -> List<Config> =
    { stack ->
        stack.filterNot { it::class == Config.JoinWizard::class } + joinWizard
    }

internal fun ticketFilter(ticket: Config.Ticket): (List<Config>) -> List<Config> =
    { stack ->
        stack.filterNot { it::class == Config.Ticket::class } + ticket
    }

/**
 * The same replace-by-class rule applies to a List<Any> stack, and an empty stack yields a list
 * holding only the contract.
 */
internal fun contractFilter(contract: CampaignContract): (List<Any>) -> List<Any> =
    { stack ->
        stack.filterNot { it::class == CampaignContract::class } + contract
    }

internal fun campaignDetailFilter(newConfig: CampaignDetail): (List<Any>) -> List<Any> =
    { stack ->
        stack.filterNot { it::class == CampaignDetail::class } + newConfig
    }

/**
 * This uses the imported CampaignJoinWizard alias, so it matches a different class from the
 * Config.JoinWizard check in joinWizardFilter.
 */
internal fun campaignJoinWizardFilter(wizard: CampaignJoinWizard): (List<Any>) -> List<Any> =
    { stack ->
        stack.filterNot { it::class == CampaignJoinWizard::class } + wizard
    }

internal fun joinedDetailFilter(detail: JoinedDetail): (List<Any>) -> List<Any> =
    { stack ->
        stack.filterNot { it::class == JoinedDetail::class } + detail
    }

internal fun reelWizardFilter(reelWizard: ReelWizard): (List<Any>) -> List<Any> =
    { stack ->
        stack.filterNot { it::class == ReelWizard::class } + reelWizard
    }

internal fun uploadVideoWizardFilter(videoWizard: UploadVideoWizardConfig): (List<Any>) -> List<Any> =
    { stack ->
        stack.filterNot { it::class == UploadVideoWizardConfig::class } + videoWizard
    }

internal fun surveyWizardFilter(surveyWizard: SurveyWizard): (List<Any>) -> List<Any> =
    { stack ->
        stack.filterNot { it::class == SurveyWizard::class } + surveyWizard
    }

internal fun sellNoteFilter(sellNote: SellNote): (List<Any>) -> List<Any> =
    { stack ->
        stack.filterNot { it::class == SellNote::class } + sellNote
    }

/**
 * Nothing is removed here, so repeated calls stack several Sell entries: [A] becomes [A, sell],
 * then [A, sell, sell].
 */
internal fun sellPush(sell: Sell): (List<Any>) -> List<Any> =
    { it + sell }

/**
 * The incoming slot value, null included, is ignored, and the returned lambda yields the captured
 * config on every call.
 */
internal fun transactionDetailSlot(transactionDetail: TransactionDetailConfig): (Any?) -> TransactionDetailConfig =
    { transactionDetail }

internal fun buyNotCoinSlot(buyNotCoin: BuyNotCoin): (Any?) -> BuyNotCoin =
    { buyNotCoin }

internal fun paymentResultSlot(paymentResult: PaymentResult): (Any?) -> PaymentResult =
    { paymentResult }
