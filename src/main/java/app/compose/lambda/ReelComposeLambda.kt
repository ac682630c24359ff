/*
 * Packs several three-argument callbacks into one class: the primary constructor stores four
 * captured values and a mode, and invoke casts them back by mode. Callers must pair each mode with
 * the value types its branch expects, or a ClassCastException follows. Mode 0 stores a picked file
 * in three state holders and closes the picker. Modes 1 and 2 forward the captured values and
 * arguments to other functions. Mode 3 and the default branch emit Compose content, taking the
 * Composer and change bits from the second and third arguments. The secondary constructors fix the
 * field order for modes 4 and 3.
 */
package app.compose.lambda

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursorKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.compose.ReelWizardState
import botoverlay.BotOverlayModel
import composenode.NodeUpdates
import com.zalvazo.notapp.core.presentation.chat.ui.chatArea
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent
import com.zalvazo.notapp.features.campaign.presentation.reel.model.ReelIntent
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.BackPressReference
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.ReelComposables
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.StepInputBlock

/**
 * Three-argument callback whose behaviour is picked by [mode]; the four captured values
 * mean something different in each mode.
 */
class ReelComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Maps previewVisible to first, backState to second, component to third and wizardState to
     * fourth. Mode 4 has no branch of its own and runs the else branch, which casts the fields in
     * exactly this order.
     */
    constructor(
        previewVisible: MutableState<Boolean>,
        component: ReelComponent,
        wizardState: State<ReelWizardState>,
        backState: MutableState<*>,
    ) : this(previewVisible, backState, component, wizardState, 4)

    /**
     * Stores the two states first, then layoutDirection and overlayModel, matching the casts in
     * branch 3.
     */
    constructor(
        layoutDirection: LayoutDirection,
        overlayModel: BotOverlayModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(firstState, secondState, layoutDirection, overlayModel, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A mode outside 0 to 3 reaches the screen-content branch, so an unexpected mode fails at
        // that branch's casts instead of doing nothing.
        return when (mode) {
            // stores a picked file's name, mime type and bytes
            0 -> {
                val nameState = first as MutableState<String>
                val mimeState = second as MutableState<String>
                val bytesState = third as MutableState<ByteArray>
                val pickerOpen = fourth as MutableState<Boolean>
                // The three call arguments carry the file as name, mime type and bytes, in that
                // order. A null or mistyped argument throws at these casts before any state is
                // written.
                val name = p1 as String
                val mime = p2 as String
                val bytes = p3 as ByteArray
                nameState.value = name
                mimeState.value = mime
                bytesState.value = bytes
                pickerOpen.value = false
                Unit
            }

            // Passes the four captured values and then the three call arguments through unchanged,
            // and returns that call's result.
            1 -> LazyLayoutKt.a(
                first as LazyLayoutPrefetchState,
                second as Modifier,
                third as LazyLayoutMeasurePolicy,
                fourth as State<*>,
                p1 as SaveableStateHolder,
                p2 as Composer,
                p3 as Int,
            )

            // Like branch 1, this forwards the captured values followed by the call arguments and
            // returns the call's result.
            2 -> TextFieldCursorKt.b(
                first as Brush,
                second as LegacyTextFieldState,
                third as TextFieldValue,
                fourth as OffsetMapping,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )

            // bot overlay content laid out with the captured layout direction
            3 -> {
                val layoutDirection = third as LayoutDirection
                val overlayModel = fourth as BotOverlayModel
                val firstState = first as MutableState<*>
                val secondState = second as MutableState<*>
                // The first argument is not read in this branch; only the Composer and the change
                // bits are used.
                val composer = p2 as Composer
                val changed = p3 as Int
                // Trace start and trace end are guarded by the same check, so they stay paired
                // whenever tracing is active.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -657074037, changed, -1,
                        "com.zalvazo.notapp.features.bot.presentation.ui.BotOverlay.<anonymous>.<anonymous>.<anonymous> (BotOverlay.kt:306)"
                    )
                }
                // Supplies the captured layout direction to the remembered content lambda. Content
                // built from overlayModel and the two states therefore lays out in that direction,
                // not in the surrounding one.
                CompositionLocalKt.CompositionLocalProvider(
                    LocalLayoutDirection provides layoutDirection,
                    ComposableLambdaKt.rememberComposableLambda(
                        -621589173, true,
                        androidx.compose.foundation.contextmenu.h_2(overlayModel, firstState, secondState, 5),
                        composer, 54
                    ),
                    composer,
                    ProvidedValue.`$stable` or 0x30,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }

            // reel wizard screen content
            else -> {
                val previewVisible = first as MutableState<Boolean>
                val component = third as ReelComponent
                val wizardState = fourth as State<ReelWizardState>
                val backState = second as MutableState<Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Composes the screen only when the change bits require it. Otherwise
                // skipToGroupEnd keeps the output of the previous composition.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1354769716, changed, -1,
                            "com.zalvazo.notapp.features.campaign.presentation.reel.ui.ReelWizardScreen.<anonymous> (ReelWizardScreen.kt:72)"
                        )
                    }

                    // root box
                    val rootModifier = Modifier.fillMaxSize()
                    // Root box filling the screen with top-start alignment. It hosts the column,
                    // the back-button box and the preview as overlapping children.
                    val rootPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val rootKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rootLocals = composer.currentCompositionLocalMap
                    val rootMaterialized = composer.materializeModifier(rootModifier)
                    val rootConstructor = ComposeUiNode.Constructor
                    // Every node here follows the same order. First the applier is checked and a
                    // reusable node is started. The node is created when inserting or reused
                    // otherwise. Then the Updater sets measure policy, locals, modifier and key
                    // hash. Each start is matched by a later endNode.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rootConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rootUpdater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.setPolicyAndLocals(ComposeUiNode.Companion, rootUpdater, rootPolicy, rootUpdater, rootLocals)
                    rootUpdater.set(
                        rootMaterialized,
                        NodeUpdates.updateKeyHash(ComposeUiNode.Companion, rootUpdater, rootKeyHash, rootUpdater)
                    )
                    // This scope supplies align for the back-button and preview modifiers further
                    // down.
                    val boxScope = BoxScopeInstance

                    // column with avatar, chat and step input
                    val columnModifier = Modifier.fillMaxSize()
                    // Column arranged from the top with children centred horizontally. It stays
                    // open until the endNode after StepInputBlock.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top, Alignment.CenterHorizontally, composer, 54
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.setPolicyAndLocals(ComposeUiNode.Companion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    columnUpdater.set(
                        columnMaterialized,
                        NodeUpdates.updateKeyHash(ComposeUiNode.Companion, columnUpdater, columnKeyHash, columnUpdater)
                    )
                    val columnScope = ColumnScopeInstance
                    // The avatar shows botState and is centred horizontally inside the column.
                    BotAvatar(
                        (androidx.compose.material3.d_2.j(56, Modifier, composer, 6, wizardState) as ReelWizardState).botState,
                        with(columnScope) { Modifier.align(Alignment.CenterHorizontally) },
                        composer,
                        0
                    )
                    androidx.compose.material3.d_2.A(28, Modifier, composer, 6)

                    // chat box
                    val chatModifier = Modifier.fillMaxWidth()
                    // Chat box spanning the full width and centring its content; chatArea is its
                    // only child.
                    val chatPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val chatKeyHash = composer.compositeKeyHashCode.hashCode()
                    val chatLocals = composer.currentCompositionLocalMap
                    val chatMaterialized = composer.materializeModifier(chatModifier)
                    val chatConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(chatConstructor)
                    } else {
                        composer.useNode()
                    }
                    val chatUpdater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.setPolicyAndLocals(ComposeUiNode.Companion, chatUpdater, chatPolicy, chatUpdater, chatLocals)
                    chatUpdater.set(
                        chatMaterialized,
                        NodeUpdates.updateKeyHash(ComposeUiNode.Companion, chatUpdater, chatKeyHash, chatUpdater)
                    )
                    // Each read of wizardState.value during composition subscribes this branch, so
                    // any change to the wizard state recomposes it.
                    val chatUiState = wizardState.value.chatState
                    // The bound reference is rebuilt only when component changes or nothing has
                    // been remembered yet. chatArea therefore keeps the same callback across
                    // recompositions, and a replaced component is not called through an old
                    // reference.
                    val typingChanged = composer.changedInstance(component)
                    var onTypingFinished = composer.rememberedValue()
                    if (typingChanged || onTypingFinished == Composer.Empty) {
                        val reference = component::onBotTypingFinished
                        composer.updateRememberedValue(reference)
                        onTypingFinished = reference
                    }
                    chatArea(chatUiState, onTypingFinished as () -> Unit, null, null, composer, 0, 12)
                    // Closes the chat box, so StepInputBlock is added to the column rather than to
                    // the box.
                    composer.endNode()

                    val reelUiState = wizardState.value.stepState
                    // Input is editable only when it is enabled and not busy; for example, enabled
                    // true with busy true gives false.
                    val reverseEditEnabled = wizardState.value.inputEnabled && !wizardState.value.inputBusy
                    // Uses the same remember pattern as the typing callback, keyed only on
                    // component.
                    val intentChanged = composer.changedInstance(component)
                    var onIntent = composer.rememberedValue()
                    if (intentChanged || onIntent == Composer.Empty) {
                        val reference = component::onIntent
                        composer.updateRememberedValue(reference)
                        onIntent = reference
                    }
                    StepInputBlock(
                        reelUiState,
                        reverseEditEnabled,
                        onIntent as (ReelIntent) -> Unit,
                        Modifier.fillMaxSize(),
                        composer,
                        3072
                    )
                    // Closes the column; the back button and preview that follow are children of
                    // the root box and are drawn over the column.
                    composer.endNode()

                    // back button in the top start corner
                    val backModifier = with(boxScope) { Modifier.align(Alignment.TopStart) }
                        .windowInsetsPadding(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6))
                        .padding(start = 8.dp, top = 8.dp)
                    // The back button's box sits at the root's top-start corner, below the
                    // status-bar insets and a further 8 dp in from start and top.
                    val backPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val backKeyHash = composer.compositeKeyHashCode.hashCode()
                    val backLocals = composer.currentCompositionLocalMap
                    val backMaterialized = composer.materializeModifier(backModifier)
                    val backConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(backConstructor)
                    } else {
                        composer.useNode()
                    }
                    val backUpdater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.setPolicyAndLocals(ComposeUiNode.Companion, backUpdater, backPolicy, backUpdater, backLocals)
                    backUpdater.set(
                        backMaterialized,
                        NodeUpdates.updateKeyHash(ComposeUiNode.Companion, backUpdater, backKeyHash, backUpdater)
                    )
                    // The handler is rebuilt only when component changes and is created from
                    // backState, component and previewVisible.
                    val backChanged = composer.changedInstance(component)
                    var backPress = composer.rememberedValue()
                    if (backChanged || backPress == Composer.Empty) {
                        backPress = BackPressReference(backState, component, previewVisible)
                        composer.updateRememberedValue(backPress)
                    }
                    IconButtonKt.IconButton(
                        backPress as () -> Unit, null, false, null, null, null,
                        ReelComposables.reelComposable, composer, 1572864, 62
                    )
                    // Closes the back button's box, returning to the root box for the preview.
                    composer.endNode()

                    // preview at the bottom, faded in and out
                    val visible = previewVisible.value
                    // previewVisible is read just above, so writing that state recomposes this
                    // branch and the preview fades in or out.
                    val enter = fadeIn()
                    val exit = fadeOut()
                    // The preview is aligned bottom-centre in the root box, above the
                    // navigation-bar insets plus 24 dp.
                    AnimatedVisibilityKt.AnimatedVisibility(
                        visible,
                        with(boxScope) { Modifier.align(Alignment.BottomCenter) }
                            .windowInsetsPadding(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6))
                            .padding(bottom = 24.dp),
                        enter,
                        exit,
                        null,
                        ReelComposables.reelPreviewComposable,
                        composer,
                        200064,
                        16
                    )
                    // Closes the root box; it must come last so the back button and preview remain
                    // its children.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Returns Unit whether the content was composed or skipped.
                Unit
            }
        }
    }
}
