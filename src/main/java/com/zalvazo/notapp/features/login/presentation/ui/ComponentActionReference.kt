/*
 * Wraps a bound function reference to one no-argument action on a screen component, so the action
 * can be passed around as a callable object. The arity, receiver, owner, name, signature and flags
 * go straight to FunctionReferenceImpl, which keeps the bound receiver. invoke then uses callIndex
 * alone to pick the component type that the receiver is cast to and the method that runs, so each
 * callIndex must be paired with a receiver of the matching type.
 */
package com.zalvazo.notapp.features.login.presentation.ui

import categoryinfo.CategoryInfoSheetComponent
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent
import com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuComponentImpl
import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponent
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent
import app.functions2.Invoke0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to a no-argument component action; [callIndex] selects the receiver type and
 * the method that is called on it.
 */
internal class ComponentActionReference<T : Any>(
    arity: Int,
    receiver: T,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Invoke0 {
    /**
     * Dispatches on callIndex and returns whatever the chosen method returns. If the receiver is
     * not the type that its index expects, the cast throws ClassCastException and no method runs.
     * The name and signature passed to the constructor play no part in choosing the call.
     */
    override fun invoke(): Any {
        return when (callIndex) {
            0 -> (receiver as LoginComponent).onBack()
            1 -> (receiver as LoginComponent).onBotTypingFinished()
            // Indices 2 through 4 all call onClose on the same sheet type, so they behave the same
            // way. Indices 18 and 19 do the same for BuyNotCoinComponent.
            2 -> (receiver as CategoryInfoSheetComponent).onClose()
            3 -> (receiver as CategoryInfoSheetComponent).onClose()
            4 -> (receiver as CategoryInfoSheetComponent).onClose()
            5 -> (receiver as NotingHomeComponent).refresh()
            6 -> (receiver as NotingHomeComponent).onClearSurveyCache()
            7 -> (receiver as NotingHomeComponent).onStartSurvey()
            8 -> (receiver as NotingHomeComponent).onOpenSurveyResult()
            9 -> (receiver as SurveyComponent).openCategoryInfoSheet()
            10 -> (receiver as SurveyComponent).closeWizard()
            11 -> (receiver as SurveyComponent).onBotTypingFinished()
            12 -> (receiver as PatoghComponent).onRetryWallet()
            13 -> (receiver as PatoghComponent).onOpenWallet()
            14 -> (receiver as PatoghComponent).onRetry()
            15 -> (receiver as ConnectInstagramComponent).onBotTypingFinished()
            16 -> (receiver as EditProfileComponent).onBotTypingFinished()
            17 -> (receiver as TicketsComponent).onBotTypingFinished()
            18 -> (receiver as BuyNotCoinComponent).onClose()
            19 -> (receiver as BuyNotCoinComponent).onClose()
            20 -> (receiver as BuyNotCoinComponent).onBuyClicked()
            21 -> (receiver as BuyNotCoinComponent).onRetry()
            22 -> (receiver as WalletMainComponent).openProfile()
            23 -> (receiver as PaymentResultComponent).onRetry()
            24 -> (receiver as PaymentResultComponent).onClose()
            25 -> (receiver as SellComponent).onSellClicked()
            26 -> (receiver as TransactionDetailComponent).onClose()
            27 -> (receiver as MainMenuComponentImpl).openWalletFromPatogh()
            // Index 28 calls onBack. Every value not listed above falls to the else branch and
            // calls retry on a ContractComponent. This includes 29, any larger index and any
            // negative index.
            28 -> (receiver as ContractComponent).onBack()
            else -> (receiver as ContractComponent).retry()
        }
    }
}
