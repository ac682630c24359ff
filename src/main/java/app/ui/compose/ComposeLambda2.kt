/*
 * Bundles several two-argument bodies behind a single Invoke2 type, with kind choosing the body
 * and payload and extra holding the two captured values. The composable kinds 0, 1, 8, 9 and 10
 * treat p1 as the Composer and p2 as the Int of changed flags. They skip when Compose allows it
 * and otherwise emit one Column layout node and its children. Kinds 2 to 7 and the fallback only
 * cast their four values and forward them to library functions, sometimes in a different argument
 * order. Each kind must be built with captured values of the types its branch casts to, or invoke
 * fails with ClassCastException.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.helpers.ComposeHelpers
import app.ui.compose2.PaymentSlotComponents
import app.functions2.Invoke2
import app.functions2.Invoke3
import app.campaign.model2.CampaignDetail
import app.campaign.model2.JoinedCampaignDetail
import campaign.CampaignDetailUiState
import campaign.JoinedCampaignDetailUiState
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent
import features.tickets.ui.feedbackRow
import features.tickets.ui.labelValueRow
import app.ui.composables.LambdaDispatcher
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.sent_tickets_subject_label
import not.composeapp.generated.resources.sent_tickets_user_feedback_label
import not.composeapp.generated.resources.sent_tickets_bot_response_label
import saver.SaverConfig
import tickets.SentTicketItem
import wallet.parts.PanelComponent
import wallet.parts.header
import wallet.state.TransactionDetailState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

// Shared two-argument lambda body; kind selects which composable or library lambda runs.
class ComposeLambda2 : Invoke2 {
	/**
	 * Selects the branch in invoke(). Values 0 to 10 are matched directly, and any other value
	 * goes to the serializer-saver fallback.
	 */
	val kind: Int
	/**
	 * Role depends on kind: a CampaignDetail for kind 0, a JoinedCampaignDetail for kind 1, a
	 * shape for kind 8, the subject string for kind 9, or the first forwarded argument for the
	 * library kinds.
	 */
	val payload: Any?
	val extra: Any?

	constructor(kind: Int, payload: Any?, extra: Any?) {
		this.kind = kind
		this.payload = payload
		this.extra = extra
	}

	/**
	 * Convenience form for kind 1. The detail goes into payload and the state into extra, the same
	 * slots branch 1 reads, so the order of the parameters here is swapped relative to the fields.
	 */
	constructor(state: State<*>, detail: JoinedCampaignDetail) {
		this.kind = 1
		this.extra = state
		this.payload = detail
	}

	/**
	 * Each branch returns a value: the composable branches return Unit, and the forwarding
	 * branches return whatever the called function returns.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (kind) {
			0 -> {
				val list = payload as CampaignDetail
				val state = extra as State<*>
				val composer = p1 as Composer
				val changed = p2 as Int
				// The body runs when the low two bits of changed differ from 2, or when the
				// composer does not allow skipping. Otherwise skipToGroupEnd keeps the output from
				// the previous composition.
				if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(-1549864040, changed, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.CampaignDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CampaignDetailScreen.kt:208)")
					}
					val uiState = state.value as CampaignDetailUiState
					val userSlot = uiState.userSlot
					// A null userSlot makes selectedSeq null, and then no card is marked as
					// selected.
					val selectedSeq = userSlot?.sequence
					val slots = list.slots
					val arrangement = Arrangement.spacedBy(12.dp)
					val alignment = Alignment.Start
					// The column places its children 12.dp apart and aligns them to the start
					// edge.
					val composerMeasure = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 6)
					val hash = composer.compositeKeyHashCode.hashCode()
					val composerLocal = composer.currentCompositionLocalMap
					val modifier = composer.materializeModifier(Modifier)
					val init = ComposeUiNode.Companion.Constructor
					// Emitting a node without an applier is an error, so invalidApplier is reached
					// only in that case, before any node is started.
					if (composer.applier == null) invalidApplier()
					composer.startReusableNode()
					// On first composition a new layout node is created with the UI node
					// constructor; on later passes the existing node is reused in place.
					if (composer.inserting) composer.createNode(init) else composer.useNode()
					// The updater writes the measure policy, the composition locals, the compound
					// key and the materialized modifier onto the node, so the column lays out with
					// the values computed above.
					val composer2 = Updater.constructor_impl(composer)
					ComposeHelpers.setLayoutState(ComposeUiNode.Companion, composer2, composerMeasure, composer2, composerLocal)
					Updater.set_impl_2(composer2, modifier, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, composer2, hash, composer2))
					val columnScope = ColumnScopeInstance
					// Wraps the per-slot cards in a replaceable group, so the number of cards can
					// change between compositions.
					composer.startReplaceGroup(1947841463)
					for (slot in slots) {
						// For example, with selectedSeq = 3 and slots numbered 1, 2 and 3, only
						// the third card receives true.
						val isUserSelected = selectedSeq != null && slot.sequence == selectedSeq
						PaymentSlotComponents.PaymentSlotCard(slot, isUserSelected, null, composer, 0)
					}
					// ComposeHelpers.endRestartAndCheckTrace runs after the loop, and its result
					// decides whether the trace section opened above is closed.
					if (ComposeHelpers.endRestartAndCheckTrace(composer)) traceEventEnd()
				} else composer.skipToGroupEnd()
				return Unit
			}
			1 -> {
				val state = extra as State<*>
				val item = payload as JoinedCampaignDetail
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(91387789, changed, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.JoinedCampaignDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JoinedCampaignDetailScreen.kt:235)")
					}
					// Reads the state value during composition, so this body recomposes when the
					// state changes.
					val uiState = state.value as JoinedCampaignDetailUiState
					val userSlot = uiState.userSlot
					val arrangement = Arrangement.spacedBy(12.dp)
					val alignment = Alignment.Start
					val composerMeasure = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 6)
					val hash = composer.compositeKeyHashCode.hashCode()
					val composerLocal = composer.currentCompositionLocalMap
					val modifier = composer.materializeModifier(Modifier)
					val init = ComposeUiNode.Companion.Constructor
					if (composer.applier == null) invalidApplier()
					composer.startReusableNode()
					if (composer.inserting) composer.createNode(init) else composer.useNode()
					val composer2 = Updater.constructor_impl(composer)
					ComposeHelpers.setLayoutState(ComposeUiNode.Companion, composer2, composerMeasure, composer2, composerLocal)
					Updater.set_impl_2(composer2, modifier, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, composer2, hash, composer2))
					val columnScope = ColumnScopeInstance
					composer.startReplaceGroup(-1381709588)
					for (slot in item.slots) {
						// Both sides of the comparison read userSlot. A null userSlot, or a null
						// sequence on it, marks no card as selected.
						val isUserSelected = userSlot?.sequence != null && userSlot?.sequence == slot.sequence
						PaymentSlotComponents.PaymentSlotCard(slot, isUserSelected, null, composer, 0)
					}
					if (ComposeHelpers.endRestartAndCheckTrace(composer)) traceEventEnd()
				} else composer.skipToGroupEnd()
				return Unit
			}
			// Forwards the values with p2 used as the Context and p1 as the menu builder scope,
			// which is the reverse of their order in invoke.
			2 -> return TextFieldSelectionState_androidKt.b(payload as TextFieldSelectionState, extra as CoroutineScope, p2 as Context, p1 as TextContextMenuBuilderScope)
			3 -> return SelectionContainerKt.g(payload as Invoke2, extra as SelectionManager, p1 as Composer, p2 as Int)
			4 -> return TextFieldSelectionManager_androidKt.l(payload as TextFieldSelectionManager, extra as CoroutineScope, p2 as Context, p1 as TextContextMenuBuilderScope)
			// Both p1 and p2 must be Float values here. The payload is cast to J_2 as it stands.
			5 -> return CarouselStateKt.a(payload as kotlin.jvm.internal.J_2, extra as LazyLayoutScrollScope, p1 as Float, p2 as Float)
			// Passes extra through uncast as the movable content's parameter, together with the
			// composer and its flags.
			6 -> return ComposerImpl.c(payload as MovableContent<Any?>, extra, p1 as Composer, p2 as Int)
			// p1 must be an Int. p2 is forwarded without a cast.
			7 -> return ComposerImplKt.b(payload as RememberManager, extra as SlotWriter, p1 as Int, p2)
			8 -> {
				val q1 = extra as Invoke3
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(1655398389, changed, -1, "com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingCenterCard.<anonymous> (NotingCenterCard.kt:40)")
					}
					// The payload shape clips both the background and the card's outline.
					val card = payload as RoundedCornerShape
					val modifier = Modifier.fillMaxWidth()
					// White at 4% opacity, so the card only slightly lightens whatever lies behind
					// it.
					val translucent = Color.White.copy(alpha = 0.04f)
					val modifier2 = modifier.background(translucent, card)
					val padding = 16.dp
					val modifier3 = modifier2.padding(padding)
					// Unlike the other columns here, children are stacked from the top with no
					// fixed spacing.
					val composerMeasure = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
					val hash = composer.compositeKeyHashCode.hashCode()
					val composerLocal = composer.currentCompositionLocalMap
					val modifier4 = composer.materializeModifier(modifier3)
					val init = ComposeUiNode.Companion.Constructor
					if (composer.applier == null) invalidApplier()
					composer.startReusableNode()
					if (composer.inserting) composer.createNode(init) else composer.useNode()
					val composer2 = Updater.constructor_impl(composer)
					ComposeHelpers.setLayoutState(ComposeUiNode.Companion, composer2, composerMeasure, composer2, composerLocal)
					Updater.set_impl_2(composer2, modifier4, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, composer2, hash, composer2))
					// Runs the Invoke3 content from extra inside ColumnScopeInstance through
					// b_2.y, and the returned Boolean decides whether traceEventEnd runs.
					if (b_2.y(6, q1, ColumnScopeInstance, composer)) traceEventEnd()
				} else composer.skipToGroupEnd()
				return Unit
			}
			9 -> {
				// extra holds the ticket item while payload carries only the subject text, which
				// is cast separately below.
				val item = extra as SentTicketItem
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(-1908065578, changed, -1, "com.zalvazo.notapp.features.tickets.presentation.senttickets.ui.parts.SentTicketListItem.<anonymous> (SentTicketListItem.kt:62)")
					}
					val modifier = Modifier.fillMaxWidth()
					val padding = 16.dp
					val modifier2 = modifier.padding(padding)
					val spacing = 16.dp
					val arrangement = Arrangement.spacedBy(spacing)
					val alignment = Alignment.Start
					val composerMeasure = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 6)
					val hash = composer.compositeKeyHashCode.hashCode()
					val composerLocal = composer.currentCompositionLocalMap
					val modifier3 = composer.materializeModifier(modifier2)
					val init = ComposeUiNode.Companion.Constructor
					if (composer.applier == null) invalidApplier()
					composer.startReusableNode()
					if (composer.inserting) composer.createNode(init) else composer.useNode()
					val composer2 = Updater.constructor_impl(composer)
					ComposeHelpers.setLayoutState(ComposeUiNode.Companion, composer2, composerMeasure, composer2, composerLocal)
					Updater.set_impl_2(composer2, modifier3, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, composer2, hash, composer2))
					val columnScope = ColumnScopeInstance
					val subjectLabel = Res.string.sent_tickets_subject_label
					// The subject row shows the payload string, passed alongside the item's
					// status.
					val value = payload as String
					val status = item.status
					val basePath = null
					labelValueRow(subjectLabel, value, status, basePath, composer, 0)
					val feedbackLabel = Res.string.sent_tickets_user_feedback_label
					val feedbackText = item.userFeedback
					// A ticket with no user feedback still gets a feedback row, but with a null
					// message and a null timestamp.
					val userMessage = feedbackText?.message
					val userFeedback = feedbackText?.timestamp
					val basePath2 = null
					feedbackRow(feedbackLabel, userMessage, userFeedback, basePath2, composer, 0)
					val status2 = item.status
					// The match ignores case, so "accepted" or "Accepted" also adds the bot
					// response row. A null status, or any other status, adds nothing.
					if (status2 != null && status2.equals("ACCEPTED", true)) {
						composer.startReplaceGroup(-2144001785)
						val botLabel = Res.string.sent_tickets_bot_response_label
						val botResponse = item.botResponse
						val botMessage = botResponse?.message
						val botFeedback = botResponse?.timestamp
						val basePath3 = null
						feedbackRow(botLabel, botMessage, botFeedback, basePath3, composer, 0)
					} else composer.startReplaceGroup(-2147438538)
					// Each branch opens a group with its own key, and this call closes whichever
					// group was opened, so the group structure stays balanced whether or not the
					// bot row is shown.
					composer.endReplaceGroup()
					// Closes the column node started above. It must come after all of the column's
					// children have been emitted.
					composer.endNode()
					if (isTraceInProgress()) traceEventEnd()
				} else composer.skipToGroupEnd()
				return Unit
			}
			10 -> {
				val item = payload as TransactionDetailComponent
				val state = extra as State<*>
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(1815799969, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.transactiondetail.ui.TransactionDetailSheet.<anonymous>.<anonymous> (TransactionDetailSheet.kt:57)")
					}
					val modifier = Modifier.fillMaxWidth()
					val horizontal = 16.dp
					// 16.dp on the left and right, none on top and 12.dp at the bottom, then extra
					// bottom space so the content clears the system navigation bar.
					val modifier3 = modifier.padding(horizontal, 0.dp, horizontal, 12.dp).navigationBarsPadding()
					val spacing = 24.dp
					val arrangement = Arrangement.spacedBy(spacing)
					val alignment = Alignment.Start
					val composerMeasure = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 6)
					val hash = composer.compositeKeyHashCode.hashCode()
					val composerLocal = composer.currentCompositionLocalMap
					val modifier4 = composer.materializeModifier(modifier3)
					val init = ComposeUiNode.Companion.Constructor
					if (composer.applier == null) invalidApplier()
					composer.startReusableNode()
					if (composer.inserting) composer.createNode(init) else composer.useNode()
					val composer2 = Updater.constructor_impl(composer)
					ComposeHelpers.setLayoutState(ComposeUiNode.Companion, composer2, composerMeasure, composer2, composerLocal)
					Updater.set_impl_2(composer2, modifier4, ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, composer2, hash, composer2))
					val columnScope = ColumnScopeInstance
					// The header is emitted first, so it stays in place above the crossfading
					// content.
					header(composer, 0)
					// Copies the transaction fields from the component into one panel model, which
					// the content lambda receives.
					val panelComponent = PanelComponent(
						item.type,
						item.coinBalance,
						item.transactionTitle,
						item.transactionStatus,
						item.transactionCoin,
						item.transactionCreatedAt,
						item.transactionDescription
					)
					// Remembering the lambda keeps the same content instance across
					// recompositions. The LambdaDispatcher with kind 17 receives the panel and the
					// state.
					val composableLambda = rememberComposableLambda(1201923862, true, LambdaDispatcher(17, panelComponent, state), composer, 54)
					// Fades between content for the two values of isLoading, with the content
					// lambda receiving the current Boolean. The label names this transition for
					// tooling.
					Crossfade(
						(state.value as TransactionDetailState).isLoading,
						null,
						null,
						"transactionDetailContent",
						composableLambda,
						composer,
						27648,
						6
					)
					// Ends the column, whose children are the header and the crossfade.
					composer.endNode()
					if (isTraceInProgress()) traceEventEnd()
				} else composer.skipToGroupEnd()
				return Unit
			}
			else -> return SerializableSaverKt.b(payload as KSerializer<*>, extra as SaverConfig, p1 as SaverScope, p2)
		}
	}
}
