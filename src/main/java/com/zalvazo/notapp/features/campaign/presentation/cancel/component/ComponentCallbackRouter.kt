/*
 * Routes an untyped callback argument to a screen component in place of many separate lambdas.
 * Each instance fixes a routeKind and a receiver at construction; invoke casts the argument and
 * the receiver to the types that kind expects, then acts on the receiver. Every kind takes one of
 * two shapes: a state-update kind applies a transform function to the receiver's _ui value and
 * stores the result, and an event kind hands a typed intent or a plain value to one of the
 * receiver's methods. A kind paired with the wrong receiver or argument type fails on a cast when
 * invoked, not when built.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.component

import canceljoin.CancelJoinIntent
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinCampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelWizardComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.upload.component.UploadVideoComponentImpl
import com.zalvazo.notapp.features.event.presentation.join.component.JoinEventComponent
import com.zalvazo.notapp.features.event.presentation.join.component.JoinEventComponentImpl
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterInviteCodeComponent
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterInviteCodeComponentImpl
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent
import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponent
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyWizardComponent
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyWizardComponentImpl
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponentImpl
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponentImpl
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import connectinstagram.ConnectInstagramIntent
import editprofile.DetailSerializers
import invite.InviteIntent
import joincampaign.LoadScriptsContinuation
import app.join.events.JoinIntent
import app.login.LoginEvent
import app.mainmenu.slotconfig.MainMenuComponent
import reel.ReelIntent
import app.survey.state.SurveyIntent
import tickets.PatoghHomeImageSliderModel
import wallet.TransactionItem

// Single-argument callback that forwards its argument to the receiver's handler selected by routeKind.
class ComponentCallbackRouter(
    private val routeKind: Int,
    private val receiver: Any,
) : (Any?) -> Unit {

    /**
     * routeKind never changes after construction, so a given instance takes the same branch on
     * every call; the return value is always Unit.
     */
    override fun invoke(value: Any?) {
        // Kinds 0 to 28 each have their own branch; any other value, including negatives, reaches
        // the else branch at the end.
        when (routeKind) {
            0 -> {
                // The cast checks only that value is a one-argument function; its parameter and
                // return types are unchecked under type erasure.
                val transform = value as (Any?) -> Any?
                val receiver = receiver as CancelJoinComponentImpl
                // Read, transform, write: the transform receives the current _ui value and its
                // result replaces it, so a transform that returns its input unchanged writes back
                // the same value.
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            1 -> {
                // Event kinds pass the cast value to the receiver's handler unchanged; a null
                // value fails this non-null cast.
                val intent = value as CancelJoinIntent
                (receiver as CancelJoinComponent).onIntent(intent)
            }
            2 -> {
                // Same read, transform, write as kind 0, against JoinCampaignComponentImpl's _ui;
                // every state-update branch below follows it.
                val transform = value as (Any?) -> Any?
                val receiver = receiver as JoinCampaignComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            3 -> {
                val intent = value as LoadScriptsContinuation
                (receiver as JoinCampaignComponent).onIntent(intent)
            }
            4 -> {
                val transform = value as (Any?) -> Any?
                val receiver = receiver as ReelWizardComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            5 -> {
                val intent = value as ReelIntent
                (receiver as ReelComponent).onIntent(intent)
            }
            6 -> {
                // UploadVideoComponentImpl has only this state-update kind; the next kind, 7,
                // already belongs to JoinEventComponentImpl.
                val transform = value as (Any?) -> Any?
                val receiver = receiver as UploadVideoComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            7 -> {
                val transform = value as (Any?) -> Any?
                val receiver = receiver as JoinEventComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            8 -> {
                val intent = value as JoinIntent
                (receiver as JoinEventComponent).onIntent(intent)
            }
            9 -> {
                // The link string is forwarded as given; kind 17 does the same for
                // PatoghComponent.
                val link = value as String
                (receiver as HomeComponent).onLinkClicked(link)
            }
            10 -> {
                val transform = value as (Any?) -> Any?
                val receiver = receiver as EnterInviteCodeComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            11 -> {
                val intent = value as InviteIntent
                (receiver as EnterInviteCodeComponent).onIntent(intent)
            }
            12 -> {
                val event = value as LoginEvent
                (receiver as LoginComponent).onIntent(event)
            }
            13 -> {
                // Any Number is accepted and truncated by toInt, so a Long 2 and a Double 2.7 both
                // select tab 2.
                val tabIndex = (value as Number).toInt()
                (receiver as MainMenuComponent).onSelectTab(tabIndex)
            }
            14 -> {
                // Unlike the other branches this cast is nullable, so a null value reaches
                // onOpenBuyNotCoin as null instead of throwing.
                val amount = value as Int?
                (receiver as NotingHomeComponent).onOpenBuyNotCoin(amount)
            }
            15 -> {
                val transform = value as (Any?) -> Any?
                val receiver = receiver as SurveyWizardComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            16 -> {
                val intent = value as SurveyIntent
                (receiver as SurveyWizardComponent).onIntent(intent)
            }
            17 -> {
                val link = value as String
                (receiver as PatoghComponent).onLinkClicked(link)
            }
            18 -> {
                val transform = value as (Any?) -> Any?
                val receiver = receiver as ConnectInstagramComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            19 -> {
                val intent = value as ConnectInstagramIntent
                (receiver as ConnectInstagramComponent).onIntent(intent)
            }
            20 -> {
                val transform = value as (Any?) -> Any?
                val receiver = receiver as EditProfileComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            21 -> {
                val intent = value as DetailSerializers
                (receiver as EditProfileComponent).onIntent(intent)
            }
            22 -> {
                val transform = value as (Any?) -> Any?
                val receiver = receiver as TicketsComponentImpl
                receiver._ui.value = transform.invoke(receiver._ui.value)
            }
            23 -> {
                val intent = value as PatoghHomeImageSliderModel
                (receiver as TicketsComponent).onIntent(intent)
            }
            24 -> {
                // The amount arrives as raw String text, unlike kind 14's Int?; no parsing happens
                // in this router.
                val amount = value as String
                (receiver as BuyNotCoinComponent).onAmountChanged(amount)
            }
            25 -> {
                // Kinds 25 and 28 both route a Boolean consent flag, to BuyNotCoinComponent and
                // SellComponent respectively.
                val consent = value as Boolean
                (receiver as BuyNotCoinComponent).onConsentChanged(consent)
            }
            26 -> {
                val transaction = value as TransactionItem
                (receiver as WalletMainComponent).openTransactionDetail(transaction)
            }
            27 -> {
                // Kinds 27, 28 and the else branch all target SellComponent, so a SellComponent
                // receiver is also what any unlisted kind needs.
                val name = value as String
                (receiver as SellComponent).onNameChanged(name)
            }
            28 -> {
                val consent = value as Boolean
                (receiver as SellComponent).onConsentChanged(consent)
            }
            else -> {
                // Reached for kind 29 and any kind with no branch above, so an unexpected
                // routeKind is treated as a sheba update rather than rejected.
                val sheba = value as String
                (receiver as SellComponent).onShebaChanged(sheba)
            }
        }
    }
}
