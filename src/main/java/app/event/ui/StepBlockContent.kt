/*
 * StepBlockContent is a composable lambda: invoked with an AnimatedVisibilityScope, the Composer
 * and a changed mask, it emits a full-width column whose children are spaced 12dp apart. The
 * column holds a filled submit button and an outlined button. kind chooses the submit label's
 * string resource and the trace section name; every branch otherwise builds the same tree. The
 * filled button runs a ClearFocusAction that clears focus and calls onClear only while enabled.
 * The outlined button shows text, is always enabled, and clears focus before passing text to
 * onSubmit. Both actions are cached in the composer's remembered slots and rebuilt only when their
 * inputs change, so the two remember reads must happen in the same order on every composition.
 */
package app.event.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.zalvazo.notapp.core.presentation.ui.FilledButtonText
import com.zalvazo.notapp.core.presentation.ui.OutlinedButtonText
import layoutnode.NodeUpdates
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.birthdate_submit
import not.composeapp.generated.resources.gender_submit
import not.composeapp.generated.resources.instagram_submit
import not.composeapp.generated.resources.invite_submit
import not.composeapp.generated.resources.name_submit
import org.jetbrains.compose.resources.stringResource

// Column shown inside a step block's AnimatedVisibility: a filled submit button and an outlined button; kind selects the block.
class StepBlockContent(
    val enabled: Boolean,
    val focusManager: FocusManager,
    val onClear: Function0<Unit>,
    val text: String,
    val onSubmit: Function1<String, Unit>,
    val kind: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * changed is only forwarded to traceEventStart. The properties of this instance are the inputs
     * to both buttons.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // kind values 0 to 3 pick the first four labels. Any other value, including negatives or
        // 4, falls into else and shows the invite_submit label. For example, kind 7 renders the
        // invite branch and gives ClearFocusAction a kind of 6.
        when (kind) {
            0 -> {
                run {
                    // Tracing is bracketed only while a trace is running. The traceEventEnd at the
                    // end of the branch must stay reachable, or the trace section would be left
                    // open.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            563378641,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.profile.presentation.connect.ui.stepblock.InstagramBlock.<anonymous>.<anonymous> (InstagramBlock.kt:57)"
                        )
                    }
                    val columnModifier: Modifier = Modifier.fillMaxWidth()
                    // Children are laid out top to bottom with 12dp between neighbours and aligned
                    // to the start edge. Two buttons give one 12dp gap.
                    val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Start, composer, 6)
                    // The node records the composite key hash of its position in the composition.
                    val keyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    // The CompositionLocal values in effect here are handed to the node along with
                    // its measure policy.
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    // materializeModifier resolves any composed modifier elements against this
                    // composer before the result is set on the node.
                    val materialized: Modifier = composer.materializeModifier(columnModifier)
                    val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    // Node creation below assumes an Applier is attached to the composer;
                    // invalidApplier throws if it is not.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // startReusableNode opens the node group that endNode closes after both
                    // buttons. On first composition (inserting) a new node is built through the
                    // constructor; on later passes useNode keeps the existing one.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater writes properties onto the current node. Its set calls apply a value
                    // when the node is new or the value differs from the last one written, so
                    // recomposing with the same policy, locals, hash and modifier leaves the node
                    // untouched.
                    val updater = Updater<ComposeUiNode>(composer)
                    // Measure policy and locals are written first, then the key hash, then the
                    // materialized modifier.
                    NodeUpdates.updateMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                    updater.set(materialized, NodeUpdates.updateCompositeKeyHash(nodeCompanion, updater, keyHash, updater))
                    val columnScope: ColumnScopeInstance = ColumnScopeInstance
                    // The filled button's label comes from the string resource chosen for this
                    // kind and is resolved during composition.
                    val submitText: String = stringResource(Res.string.instagram_submit, composer, 0)
                    val primaryModifier: Modifier = Modifier.fillMaxWidth()
                    // enabled is read once so the button's enabled flag and the action's enabled
                    // flag are the same value.
                    val enabled0: Boolean = enabled
                    // The three change checks are OR'd, so a change to any one replaces the
                    // remembered action. focusManager is compared by instance. Example: enabled
                    // going from false to true makes changed return true, so a new
                    // ClearFocusAction with enabled true is built. Without that, the button would
                    // keep an action holding false and ignore taps.
                    var primaryChanged: Boolean = composer.changed(enabled0)
                    primaryChanged = primaryChanged or composer.changedInstance(focusManager)
                    primaryChanged = primaryChanged or composer.changed(onClear)
                    // rememberedValue reads this position's slot. Composer.Empty means nothing has
                    // been stored there yet, as on first composition, so an action is built even
                    // when no input changed.
                    var primaryAction: Any? = composer.rememberedValue()
                    if (primaryChanged || primaryAction === Composer.Companion.Empty) {
                        // ClearFocusAction checks its own enabled flag at tap time, then clears
                        // focus and calls onClear. The trailing kind argument is not read by its
                        // invoke.
                        primaryAction = ClearFocusAction(enabled0, focusManager, onClear, 0)
                        // The stored action is what rememberedValue returns on the next pass,
                        // unless a key changes.
                        composer.updateRememberedValue(primaryAction)
                    }
                    // The filled button is enabled by the same flag and receives the remembered
                    // action. If the action was not rebuilt, the button gets an identical
                    // instance.
                    FilledButtonText(submitText, enabled0, primaryModifier, primaryAction as Function0<Unit>, 0.0f, 0, false, null, 0.0f, composer, 384, 496)
                    val secondaryModifier: Modifier = Modifier.fillMaxWidth()
                    // The secondary action is keyed on focusManager, onSubmit and text. enabled is
                    // not a key because this button is always enabled.
                    var secondaryChanged: Boolean = composer.changedInstance(focusManager)
                    secondaryChanged = secondaryChanged or composer.changed(onSubmit)
                    // text is captured by value in the lambda, so it must be a key. Example: text
                    // changing from "ab" to "abc" makes changed return true, and the new lambda
                    // submits "abc" rather than the stale "ab".
                    val text0: String = text
                    secondaryChanged = secondaryChanged or composer.changed(text0)
                    var secondaryAction: Any? = composer.rememberedValue()
                    if (secondaryChanged || secondaryAction === Composer.Companion.Empty) {
                        // Focus is cleared before onSubmit runs, so any focused field has lost
                        // focus by the time the callback sees the text.
                        secondaryAction = {
                            focusManager.clearFocus()
                            onSubmit.invoke(text0)
                        }

                        composer.updateRememberedValue(secondaryAction)
                    }
                    // The outlined button uses text itself as its label and is passed true, so it
                    // stays clickable regardless of enabled.
                    OutlinedButtonText(text0, true, secondaryModifier, secondaryAction as Function0<Unit>, 0, 0.0f, null, 0.0f, 0.0f, composer, 432, 1008)
                    // Closing the node here, after both buttons are emitted, makes the two buttons
                    // children of this column.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Same column and buttons as kind 0; only the trace section and the birthdate_submit
            // label differ.
            1 -> {
                run {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -224434463,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.profile.presentation.edit.ui.stepblock.BirthdateBlock.<anonymous>.<anonymous> (BirthdateBlock.kt:59)"
                        )
                    }
                    val columnModifier: Modifier = Modifier.fillMaxWidth()
                    // Same 12dp start-aligned column policy as every branch.
                    val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Start, composer, 6)
                    val keyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materializeModifier(columnModifier)
                    val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Node open, create-or-reuse and the matching endNode follow the same pairing
                    // as kind 0.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.updateMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                    updater.set(materialized, NodeUpdates.updateCompositeKeyHash(nodeCompanion, updater, keyHash, updater))
                    val columnScope: ColumnScopeInstance = ColumnScopeInstance
                    // The birthdate_submit resource labels the filled button for this kind.
                    val submitText: String = stringResource(Res.string.birthdate_submit, composer, 0)
                    val primaryModifier: Modifier = Modifier.fillMaxWidth()
                    val enabled0: Boolean = enabled
                    // Same keys as kind 0: a change to enabled, the focus manager instance or
                    // onClear rebuilds the action.
                    var primaryChanged: Boolean = composer.changed(enabled0)
                    primaryChanged = primaryChanged or composer.changedInstance(focusManager)
                    primaryChanged = primaryChanged or composer.changed(onClear)
                    var primaryAction: Any? = composer.rememberedValue()
                    if (primaryChanged || primaryAction === Composer.Companion.Empty) {
                        // ClearFocusAction is given kind 1 here, matching this branch.
                        primaryAction = ClearFocusAction(enabled0, focusManager, onClear, 1)
                        composer.updateRememberedValue(primaryAction)
                    }
                    FilledButtonText(submitText, enabled0, primaryModifier, primaryAction as Function0<Unit>, 0.0f, 0, false, null, 0.0f, composer, 384, 496)
                    val secondaryModifier: Modifier = Modifier.fillMaxWidth()
                    var secondaryChanged: Boolean = composer.changedInstance(focusManager)
                    secondaryChanged = secondaryChanged or composer.changed(onSubmit)
                    val text0: String = text
                    // text stays a remember key so a rebuilt lambda always submits the current
                    // text.
                    secondaryChanged = secondaryChanged or composer.changed(text0)
                    var secondaryAction: Any? = composer.rememberedValue()
                    if (secondaryChanged || secondaryAction === Composer.Companion.Empty) {
                        secondaryAction = {
                            focusManager.clearFocus()
                            onSubmit.invoke(text0)
                        }

                        composer.updateRememberedValue(secondaryAction)
                    }
                    OutlinedButtonText(text0, true, secondaryModifier, secondaryAction as Function0<Unit>, 0, 0.0f, null, 0.0f, 0.0f, composer, 432, 1008)
                    // Closes the column node opened by startReusableNode in this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Kind 2 differs from the others only in its trace section and the gender_submit
            // label.
            2 -> {
                run {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            873458969,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.profile.presentation.edit.ui.stepblock.GenderBlock.<anonymous>.<anonymous> (GenderBlock.kt:60)"
                        )
                    }
                    val columnModifier: Modifier = Modifier.fillMaxWidth()
                    val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Start, composer, 6)
                    val keyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materializeModifier(columnModifier)
                    val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // A new node is created only while inserting; otherwise the existing column
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.updateMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                    updater.set(materialized, NodeUpdates.updateCompositeKeyHash(nodeCompanion, updater, keyHash, updater))
                    val columnScope: ColumnScopeInstance = ColumnScopeInstance
                    // The gender_submit resource supplies this branch's filled-button label.
                    val submitText: String = stringResource(Res.string.gender_submit, composer, 0)
                    val primaryModifier: Modifier = Modifier.fillMaxWidth()
                    val enabled0: Boolean = enabled
                    var primaryChanged: Boolean = composer.changed(enabled0)
                    primaryChanged = primaryChanged or composer.changedInstance(focusManager)
                    primaryChanged = primaryChanged or composer.changed(onClear)
                    var primaryAction: Any? = composer.rememberedValue()
                    // The action is rebuilt on first composition or when enabled, focusManager or
                    // onClear changes.
                    if (primaryChanged || primaryAction === Composer.Companion.Empty) {
                        // ClearFocusAction is given kind 2 here, matching this branch.
                        primaryAction = ClearFocusAction(enabled0, focusManager, onClear, 2)
                        composer.updateRememberedValue(primaryAction)
                    }
                    FilledButtonText(submitText, enabled0, primaryModifier, primaryAction as Function0<Unit>, 0.0f, 0, false, null, 0.0f, composer, 384, 496)
                    val secondaryModifier: Modifier = Modifier.fillMaxWidth()
                    var secondaryChanged: Boolean = composer.changedInstance(focusManager)
                    secondaryChanged = secondaryChanged or composer.changed(onSubmit)
                    val text0: String = text
                    secondaryChanged = secondaryChanged or composer.changed(text0)
                    var secondaryAction: Any? = composer.rememberedValue()
                    // The secondary lambda is rebuilt when focusManager, onSubmit or text changes.
                    if (secondaryChanged || secondaryAction === Composer.Companion.Empty) {
                        secondaryAction = {
                            focusManager.clearFocus()
                            onSubmit.invoke(text0)
                        }

                        composer.updateRememberedValue(secondaryAction)
                    }
                    OutlinedButtonText(text0, true, secondaryModifier, secondaryAction as Function0<Unit>, 0, 0.0f, null, 0.0f, 0.0f, composer, 432, 1008)
                    // Ends the node so both buttons stay inside this branch's column.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Kind 3 builds the same layout, labelled by name_submit.
            3 -> {
                run {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1606116707,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.profile.presentation.edit.ui.stepblock.NameBlock.<anonymous>.<anonymous> (NameBlock.kt:63)"
                        )
                    }
                    val columnModifier: Modifier = Modifier.fillMaxWidth()
                    val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Start, composer, 6)
                    val keyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materializeModifier(columnModifier)
                    val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // The same open, create-or-reuse and close pairing applies here.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.updateMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                    updater.set(materialized, NodeUpdates.updateCompositeKeyHash(nodeCompanion, updater, keyHash, updater))
                    val columnScope: ColumnScopeInstance = ColumnScopeInstance
                    // The name_submit resource supplies this branch's filled-button label.
                    val submitText: String = stringResource(Res.string.name_submit, composer, 0)
                    val primaryModifier: Modifier = Modifier.fillMaxWidth()
                    val enabled0: Boolean = enabled
                    var primaryChanged: Boolean = composer.changed(enabled0)
                    primaryChanged = primaryChanged or composer.changedInstance(focusManager)
                    primaryChanged = primaryChanged or composer.changed(onClear)
                    var primaryAction: Any? = composer.rememberedValue()
                    if (primaryChanged || primaryAction === Composer.Companion.Empty) {
                        // ClearFocusAction is given kind 3 here, matching this branch.
                        primaryAction = ClearFocusAction(enabled0, focusManager, onClear, 3)
                        composer.updateRememberedValue(primaryAction)
                    }
                    FilledButtonText(submitText, enabled0, primaryModifier, primaryAction as Function0<Unit>, 0.0f, 0, false, null, 0.0f, composer, 384, 496)
                    val secondaryModifier: Modifier = Modifier.fillMaxWidth()
                    var secondaryChanged: Boolean = composer.changedInstance(focusManager)
                    secondaryChanged = secondaryChanged or composer.changed(onSubmit)
                    val text0: String = text
                    secondaryChanged = secondaryChanged or composer.changed(text0)
                    var secondaryAction: Any? = composer.rememberedValue()
                    // The lambda captures the current text and is rebuilt only when a key changes
                    // or the slot is empty.
                    if (secondaryChanged || secondaryAction === Composer.Companion.Empty) {
                        secondaryAction = {
                            focusManager.clearFocus()
                            onSubmit.invoke(text0)
                        }

                        composer.updateRememberedValue(secondaryAction)
                    }
                    OutlinedButtonText(text0, true, secondaryModifier, secondaryAction as Function0<Unit>, 0, 0.0f, null, 0.0f, 0.0f, composer, 432, 1008)
                    // Closes this branch's column node.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 3 renders this invite layout, so an unexpected kind
                // still draws a working column.
                run {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1188537587,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.invite.presentation.enter.ui.stepblock.InviteBlock.<anonymous>.<anonymous> (InviteBlock.kt:74)"
                        )
                    }
                    val columnModifier: Modifier = Modifier.fillMaxWidth()
                    val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Start, composer, 6)
                    val keyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materializeModifier(columnModifier)
                    val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // The node group opened here is closed by endNode after the outlined button.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.updateMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                    updater.set(materialized, NodeUpdates.updateCompositeKeyHash(nodeCompanion, updater, keyHash, updater))
                    val columnScope: ColumnScopeInstance = ColumnScopeInstance
                    // The invite_submit resource labels the filled button for every kind that
                    // reaches else.
                    val submitText: String = stringResource(Res.string.invite_submit, composer, 0)
                    val primaryModifier: Modifier = Modifier.fillMaxWidth()
                    val enabled0: Boolean = enabled
                    var primaryChanged: Boolean = composer.changed(enabled0)
                    primaryChanged = primaryChanged or composer.changedInstance(focusManager)
                    primaryChanged = primaryChanged or composer.changed(onClear)
                    var primaryAction: Any? = composer.rememberedValue()
                    if (primaryChanged || primaryAction === Composer.Companion.Empty) {
                        // This branch always passes 6 as the action's kind, whatever kind value
                        // led here.
                        primaryAction = ClearFocusAction(enabled0, focusManager, onClear, 6)
                        composer.updateRememberedValue(primaryAction)
                    }
                    FilledButtonText(submitText, enabled0, primaryModifier, primaryAction as Function0<Unit>, 0.0f, 0, false, null, 0.0f, composer, 384, 496)
                    val secondaryModifier: Modifier = Modifier.fillMaxWidth()
                    var secondaryChanged: Boolean = composer.changedInstance(focusManager)
                    secondaryChanged = secondaryChanged or composer.changed(onSubmit)
                    val text0: String = text
                    secondaryChanged = secondaryChanged or composer.changed(text0)
                    var secondaryAction: Any? = composer.rememberedValue()
                    // As in the other branches, the lambda is rebuilt when focusManager, onSubmit
                    // or text changes, then clears focus and submits text.
                    if (secondaryChanged || secondaryAction === Composer.Companion.Empty) {
                        secondaryAction = {
                            focusManager.clearFocus()
                            onSubmit.invoke(text0)
                        }

                        composer.updateRememberedValue(secondaryAction)
                    }
                    // The outlined button again shows text and stays enabled.
                    OutlinedButtonText(text0, true, secondaryModifier, secondaryAction as Function0<Unit>, 0, 0.0f, null, 0.0f, 0.0f, composer, 432, 1008)
                    // Closes the invite column node.
                    composer.endNode()
                    // Closes the trace section opened at the top of this branch.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
