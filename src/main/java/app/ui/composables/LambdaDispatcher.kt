/*
 * Runs one of eighteen bodies for a three-argument call, chosen by the integer kind given at
 * construction, while the captured first and second values supply the context each body needs.
 * Some kinds forward straight to library or helper functions, passing the captures and then the
 * call arguments in a fixed order. The other kinds lay out Compose UI: a campaign card, input
 * steps, home and wallet cards, a chart, a width-capped container and transaction details. Each
 * branch casts its captures and arguments to the types it expects, so the kind, the captures and
 * the caller's arguments must match or a ClassCastException is thrown.
 */
package app.ui.composables

import app.ui.compose.StateAction
import app.ui.compose.ComposeLambda2
import app.campaign.status.showsCountdown
import app.campaign.status.statusLabel
import app.campaign.status.statusMessage
import app.ui.stepblock.AskReelBlock
import app.campaign.factory.TextSectionLambda
import app.campaign.reel.ReelInputState
import app.campaign.reel.ReelUiState
import app.connect.state.ConnectInputState
import app.connect.state.ConnectStepState
import app.connect.ui.ConnectInputBlock
import app.events.EventAction
import app.invite.state.InviteInputState
import app.invite.state.InviteStepState
import app.invite.ui.inviteBlock
import app.campaign.model2.ExploreCampaignItem
import app.compose.helpers.AppLoadingIndicator
import app.wallet.detail.TransactionDetailState
import wallet.parts.BonusSection
import wallet.parts.CampaignSection
import wallet.parts.DepositSection
import wallet.parts.FallbackSection
import wallet.parts.PanelComponent
import wallet.parts.PurchaseSection
import wallet.parts.ReferralSection
import wallet.parts.RewardSection
import wallet.parts.SurveySection
import wallet.parts.TransferSection
import wallet.parts.WithdrawalSection
import ui.image.ContentText

import com.zalvazo.notapp.core.presentation.ui.LevelBadge
import com.zalvazo.notapp.core.presentation.ui.UserTopBarAction
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignState
import com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts.ExploreCardFooter
import com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts.JoinedBadge
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.SlotsLeftText
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.StatusMessage
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent
import com.zalvazo.notapp.features.home.presentation.component.HomeUiState
import com.zalvazo.notapp.features.home.presentation.ui.parts.WalletSnapshotCard
import com.zalvazo.notapp.features.noting.presentation.survey.ui.EventForwarder
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.PercentagesChart
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainState
import com.zalvazo.notapp.features.wallet.presentation.main.ui.WalletAction
import com.zalvazo.notapp.features.wallet.presentation.main.ui.parts.BalanceCard
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent

import com.arkivanov.decompose.router.children.ChildrenFactoryKt
import com.arkivanov.decompose.router.children.NavState
import com.arkivanov.essenty.backhandler.BackCallback

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import android.text.Spannable
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel

/** Shared body of several composable and callback lambdas; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The result is whatever the chosen body returns: forwarding kinds return the callee's value,
     * and UI kinds return Unit. Any kind outside 0 to 16, negative values included, falls to the
     * else branch and is treated as the transaction-detail body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Passes the captured Spannable and four-argument lambda first, then the caller's
        // SpanStyle and two Ints in the order p1, p2, p3.
        0 -> SpannableExtensions_androidKt.a(
            first as Spannable,
            second as (Any?, Any?, Any?, Any?) -> Any?,
            p1 as SpanStyle,
            p2 as Int,
            p3 as Int,
        )
        1 -> {
            // The MutableState is the remember key, so the click action is built once for each
            // state object and rebuilt only when a different state is captured.
            val isPressed = first as MutableState<*>
            val title = second as String
            // The button content draws the captured title through a text section lambda with flag
            // 0 and the current composer.
            IconButton(
                onClick = remember(isPressed) { StateAction(isPressed, 16) },
                content = { TextSectionLambda(title, 0).invoke(currentComposer, 0) },
            )
            Unit
        }
        // first must be a one-argument lambda and second the menu colors; the ColumnScope,
        // Composer and Int come from the caller in that order.
        2 -> ContextMenuUiKt.e(
            first as (Any?) -> Any?,
            second as ContextMenuColors,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int,
        )
        // first is a no-argument lambda and second a one-argument lambda, followed by the caller's
        // Modifier, Composer and Int.
        3 -> SelectionMagnifierKt.a(
            first as () -> Any?,
            second as (Any?) -> Any?,
            p1 as Modifier,
            p2 as Composer,
            p3 as Int,
        )
        // Forwards the back callback and two-argument lambda, then the two navigation states and
        // the Boolean, in the order the caller passes them.
        4 -> ChildrenFactoryKt.g(
            first as BackCallback,
            second as (Any?, Any?) -> Any?,
            p1 as NavState<*>,
            p2 as NavState<*>,
            p3 as Boolean,
        )
        5 -> {
            // first is the campaign item and second the click action handed to the footer; item
            // fields may be null, and each use below supplies a fallback or a null check.
            val item = first as ExploreCampaignItem
            val onBlockClick = second as () -> Unit
            // The outer Box stacks the card column and, for joined items, a badge drawn over it;
            // the column fills the box and is anchored top center.
            Box(modifier = Modifier.fillMaxSize(), content = {
                // Main Column
                Column(modifier = Modifier.fillMaxSize().align(Alignment.TopCenter), content = {
                    RoundedCornerShape(8.dp)

                    // 1. Campaign Thumbnail Image
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                            .height(140.dp)
                            .background(MaterialTheme.colorScheme.background),
                        contentAlignment = Alignment.Center,
                        content = {
                            ContentText(
                                item.image,
                                Modifier.fillMaxWidth().height(140.dp),
                                cornerRadius = 8.dp,
                            )
                        },
                    )

                    // ✨ Spacing between image and campaign name
                    Spacer(modifier = Modifier.height(4.dp))

                    // 2. Campaign Name / Title
                    Text(
                        text = item.title ?: "",
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleSmall,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    val label = statusLabel(item.status)
                    // The item carries seconds, the footer expects milliseconds
                    val endsAtMillis = (item.endsAt ?: 0L) * 1000L
                    val joinStatus = item.joinStatus?.uppercase(Locale.ROOT)
                    val status = item.status?.uppercase(Locale.ROOT)
                    val slots = item.slots

                    // 3. Level badge
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        content = {
                            LevelBadge(
                                if (joinStatus != "NO_LEVEL" && joinStatus != "NO_SLOT") slots?.level?.toString() else null
                            )
                        },
                    )

                    // Free slots, shown while the campaign can still be joined
                    if (joinStatus == "JOINABLE" && slots?.capacity != null && slots?.filled != null) {
                        // Remaining slots are capacity minus filled, clamped at zero: capacity 10
                        // and filled 7 give 3, while filled 12 gives 0 and hides the text. Because
                        // the condition has already checked that both values are non-null, the ?:
                        // 0 fallbacks are never used.
                        val remaining = ((slots?.capacity ?: 0) - (slots?.filled ?: 0)).coerceAtLeast(0)
                        if (remaining > 0) {
                            SlotsLeftText(remaining, Modifier.fillMaxWidth(), null, 0L)
                        }
                    } else if (joinStatus == "JOINED" && slots?.capacity != null && slots?.filled != null &&
                        status != "FINISHED"
                    ) {
                        // A joined campaign shows the count only while its status is not FINISHED,
                        // and puts a 4 dp gap before it, which the joinable case does not.
                        val remaining = ((slots?.capacity ?: 0) - (slots?.filled ?: 0)).coerceAtLeast(0)
                        if (remaining > 0) {
                            Spacer(modifier = Modifier.height(4.dp))
                            SlotsLeftText(remaining, Modifier.fillMaxWidth(), null, 0L)
                        }
                    }

                    if (showsCountdown(joinStatus, status)) {
                        // The footer gets the end time in milliseconds, so an endsAt of 1700
                        // becomes 1700000 and a missing endsAt becomes 0. weight(1f) gives the
                        // footer the column's leftover height.
                        ExploreCardFooter(
                            endsAtMillis,
                            label,
                            Modifier.fillMaxWidth().weight(1f),
                            onBlockClick,
                        )
                    } else {
                        // When no countdown is shown, statusMessage may return a pair whose first
                        // and second go to StatusMessage; a null result leaves that space empty.
                        val message = statusMessage(joinStatus, status)
                        if (message != null) {
                            StatusMessage(
                                message.first,
                                message.second,
                                Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
                            )
                        }
                    }
                })

                if (item.joinStatus?.uppercase(Locale.ROOT) == "JOINED") {
                    // The comparison uppercases with the root locale, so "joined" in any letter
                    // case gets the badge, 8 dp in from the card's top-left corner.
                    JoinedBadge(Modifier.align(Alignment.TopStart).padding(start = 8.dp, top = 8.dp))
                }
            })
            Unit
        }
        6 -> {
            val uiState = first as ReelUiState
            val onEvent = second as (Any?) -> Unit
            // The state is cast straight to ReelInputState, so this kind must only be used while
            // the reel step is in its input variant.
            val inputState = uiState as ReelInputState
            val input = inputState.input
            val validations = inputState.validations
            // Input counts as valid only when there is at least one validation and all of them
            // pass; an empty list counts as invalid rather than passing by default.
            val isValid = validations.isNotEmpty() && validations.all { it.isValid }
            // Each handler is remembered with onEvent as the key, so the three callbacks keep the
            // same identity across recompositions until a different onEvent arrives.
            val onValueChange = remember(onEvent) { a_2(onEvent, 8) }
            val onFocusChange = remember(onEvent) { a_2(onEvent, 9) }
            val onSubmit = remember(onEvent) { a_2(onEvent, 10) }
            AskReelBlock(
                input,
                validations,
                isValid,
                onValueChange,
                onFocusChange,
                onSubmit,
                Modifier.fillMaxSize(),
            )
            Unit
        }
        7 -> {
            // The bound reference to onOpenProfile is remembered for each component so its
            // identity stays stable. A null userName is shown as an empty string, while a null
            // avatarUrl is passed on unchanged.
            val component = first as CampaignComponent
            val state = second as State<CampaignState>
            UserTopBarAction(
                state.value.userName ?: "",
                state.value.avatarUrl,
                remember(component) { component::onOpenProfile },
                0,
                null,
            )
            Unit
        }
        8 -> {
            val component = first as HomeComponent
            val state = second as State<HomeUiState>
            val snapshot = state.value.snapshot
            // Both bound references are remembered for each component. The snapshot is passed as
            // it is, including when it is null.
            val onReload = remember(component) { component::onReloadSnapshot }
            val onOpenWallet = remember(component) { component::onOpenWallet }
            WalletSnapshotCard(snapshot, onReload, onOpenWallet, null)
            Unit
        }
        9 -> {
            val stepState = first as InviteStepState
            val onEvent = second as (Any?) -> Unit
            // As in the reel step, the state must already be the input variant. Here validity and
            // loading are read from the state itself rather than derived from the validations.
            val inputState = stepState as InviteInputState
            val input = inputState.input
            val validations = inputState.validations
            val isValid = inputState.isValid
            val isLoading = inputState.isLoading
            val onValueChange = remember(onEvent) { a_2(onEvent, 16) }
            // Submit uses EventAction, while value and focus changes use a_2 wrappers; each is
            // remembered with onEvent as the key.
            val onSubmit = remember(onEvent) { EventAction(onEvent, 1) }
            val onFocusChange = remember(onEvent) { a_2(onEvent, 17) }
            inviteBlock(
                input,
                validations,
                isValid,
                isLoading,
                onValueChange,
                onSubmit,
                onFocusChange,
                Modifier.fillMaxSize(),
            )
            Unit
        }
        10 -> {
            val percentages = first as LinkedHashMap<*, *>
            val selected = second as String
            val scope = p1 as BoxWithConstraintsScope
            // The chart side is the smaller of the box's max width and max height, so the chart
            // stays square inside the box: 360 by 500 dp gives 360 dp.
            PercentagesChart(
                percentages,
                selected,
                null,
                if (scope.maxWidth < scope.maxHeight) scope.maxWidth else scope.maxHeight,
                0f,
                0f,
                0f,
            )
            Unit
        }
        11 -> {
            // This is the same chart as kind 10, but first is accepted as any Map rather than only
            // a LinkedHashMap.
            val percentages = first as Map<*, *>
            val selected = second as String
            val scope = p1 as BoxWithConstraintsScope
            PercentagesChart(
                percentages,
                selected,
                null,
                if (scope.maxWidth < scope.maxHeight) scope.maxWidth else scope.maxHeight,
                0f,
                0f,
                0f,
            )
            Unit
        }
        12 -> {
            val stepState = first as ConnectStepState
            val onEvent = second as (Any?) -> Unit
            // The step state must be the input variant; whether it may be submitted comes from
            // canSubmit() on that state.
            val inputState = stepState as ConnectInputState
            val input = inputState.input
            val validations = inputState.validations
            val canSubmit = inputState.canSubmit()
            // Value and focus changes go through EventForwarder and submit goes through
            // EventAction, each remembered with onEvent as the key.
            val onValueChange = remember(onEvent) { EventForwarder(onEvent, 3) }
            val onSubmit = remember(onEvent) { EventAction(onEvent, 18) }
            val onFocusChange = remember(onEvent) { EventForwarder(onEvent, 4) }
            ConnectInputBlock(
                input,
                validations,
                canSubmit,
                onValueChange,
                onSubmit,
                onFocusChange,
                null,
            )
            Unit
        }
        13 -> {
            val component = first as WalletMainComponent
            val state = second as State<WalletMainState>
            val modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
            val count = state.value.count
            // A missing balance is shown as 0.0, and hasAddress reports only whether an address is
            // present, not its value.
            val balance = state.value.balance ?: 0.0
            val isLoading = state.value.isLoading
            val hasAddress = state.value.address != null
            // The card's action is a WalletAction over the component with selector 0, remembered
            // for each component.
            BalanceCard(
                modifier,
                count,
                balance,
                isLoading,
                hasAddress,
                remember(component) { WalletAction(component, 0) },
            )
            Unit
        }
        14 -> {
            // first is the caller's modifier, applied after fillMaxSize. second is the slot
            // content, which is called with the inner BoxScope, the current composer and flag 6.
            val bg = first as Modifier
            // The outer box fills the screen, and the inner box fills the height, is at most 550
            // dp wide and is centered. On a 900 dp wide screen the content is 550 dp wide and
            // centered; on a 400 dp screen it takes the full 400 dp.
            val content = second as (Any?, Any?, Any?) -> Any?
            Box(
                modifier = Modifier.fillMaxSize().then(bg),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .widthIn(max = 550.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = false,
                        content = { content.invoke(this, currentComposer, 6) },
                    )
                },
            )
            Unit
        }
        // Passes first as a one-argument lambda, second unchanged, the caller's Throwable, the
        // caller's second argument unchanged and the CoroutineContext, in that order.
        15 -> BufferedChannel.c(
            first as (Any?) -> Any?,
            second,
            p1 as Throwable,
            p2,
            p3 as CoroutineContext,
        )
        16 -> {
            val component = first as TransactionDetailComponent
            val state = second as State<*>
            // Everything drawn by the nested content, which receives the component and state with
            // selector 10, is laid out right to left.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                ComposeLambda2(10, component, state).invoke(currentComposer, 0)
            }
            Unit
        }
        else -> {
            val actions = first as PanelComponent
            val state = second as State<TransactionDetailState>
            // In this branch the caller's first argument is a Boolean loading flag.
            val isLoading = p1 as Boolean
            // While loading, only a centered indicator with 48 dp vertical padding is shown, and
            // the state is not read.
            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
                    contentAlignment = Alignment.Center,
                    content = { AppLoadingIndicator() },
                )
            } else {
                val detail = state.value.detail
                if (detail != null) {
                    val purchase = detail.purchase
                    val referral = detail.referral
                    val reward = detail.reward
                    val transfer = detail.transfer
                    val withdrawal = detail.withdrawal
                    val deposit = detail.deposit
                    val survey = detail.survey
                    val campaign = detail.campaign
                    // The first present detail decides which section is shown
                    when {
                        // The order of these checks sets the priority when several parts are
                        // filled: a detail with both a campaign and a deposit shows only
                        // CampaignSection. The bonus section receives only the actions and none of
                        // the bonus data.
                        campaign != null -> CampaignSection(campaign, actions)
                        survey != null -> SurveySection(survey, actions)
                        detail.bonus != null -> BonusSection(actions)
                        deposit != null -> DepositSection(deposit, actions)
                        withdrawal != null -> WithdrawalSection(withdrawal, actions)
                        transfer != null -> TransferSection(transfer, actions)
                        reward != null -> RewardSection(reward, actions)
                        referral != null -> ReferralSection(referral, actions)
                        purchase != null -> PurchaseSection(purchase, actions)
                        else -> FallbackSection()
                    }
                } else {
                    // A loaded state with no detail shows the same fallback as a detail with none
                    // of the listed parts filled.
                    FallbackSection()
                }
            }
            Unit
        }
    }
}
