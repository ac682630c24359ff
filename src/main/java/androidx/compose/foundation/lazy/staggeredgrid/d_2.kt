/*
 * Gathers five four-argument callbacks into one class: kind picks the body, and captured is the
 * single value that body closes over. Kinds 0 and 1 only cast their arguments and forward them to
 * static helpers. Kinds 2 and up are composable bodies that read p2 as the item value, p3 as the
 * Composer and p4 as the change mask. Each of them opens a trace section when tracing is on and
 * then emits its UI. Kind 2 formats a count of seconds as text, kind 3 hands an indexed tab's
 * content to a helper, and every other kind lays out a purchase sheet body chosen by the UI
 * state's ordinal.
 */
package androidx.compose.foundation.lazy.staggeredgrid

import androidx.compose.animation.core.b_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.BottomBarTab
import com.zalvazo.notapp.features.login.presentation.ui.ComponentActionReference
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyCoinUiState
import infocards.InfoActionCard
import layoutnodes.NodeUpdater
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.stringResource
import unnamed.Placeholder

/** Four-argument callback whose body is selected by [kind]; [captured] is the value the body closes over. */
class d_2(
    val captured: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Argument types depend on kind. Kinds 0 and 1 use nullable casts, so nulls pass through,
     * while the later kinds use non-null casts, so a null or mistyped argument throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val captured = this.captured
        when (kind) {
            // Returns the helper's result unchanged; kind 1 below does the same.
            0 -> return LazyStaggeredGridIntervalContent.d(
                captured as Function3<*, *, *, *>?,
                p1 as LazyStaggeredGridItemScope?,
                p2 as Int?,
                p3 as Composer?,
                p4 as Int?
            )
            1 -> return AndroidParagraphIntrinsics.a(
                captured as AndroidParagraphIntrinsics?,
                p1 as FontFamily?,
                p2 as FontWeight?,
                p3 as FontStyle?,
                p4 as FontSynthesis?
            )
            2 -> {
                val style = captured as TextStyle
                val value = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        820875333, changed, -1,
                        "com.zalvazo.notapp.core.presentation.ui.ResendCountdownText.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotCountDownText.kt:89)"
                    )
                }
                // Negative remaining time is shown as 00:00
                val minutes = (if (value < 0) 0 else value) / 60
                // Both parts clamp negatives to zero first. For example, 125 gives minutes 2 and
                // seconds 5, and 6000 gives minutes 100, because minutes are not capped at 59.
                val seconds = (if (value >= 0) value else 0) % 60
                // padStart widens each part to at least two digits but never shortens it, so 125
                // reads 02:05 and 6000 keeps three minute digits, 100:00.
                val text = androidx.compose.material3.d_2.p(
                    minutes.toString().padStart(2, '0'),
                    ":",
                    seconds.toString().padStart(2, '0')
                )
                // Colour comes from the theme's onBackground, read through the same composer, so a
                // theme change recomposes this text.
                Text(
                    text = text,
                    color = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onBackground,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = style,
                    `$composer` = composer,
                    `$changed` = 0,
                    `$changed1` = 24576
                )
                // Closes the trace section only when one is in progress, matching the guarded
                // start above.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            3 -> {
                // p2 indexes the captured list, so an index outside it throws
                // IndexOutOfBoundsException, and an element that is not a BottomBarTab fails the
                // cast.
                val tabs = captured as List<*>
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1519412162, changed, -1,
                        "com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainMenuScreen.kt:236)"
                    )
                }
                // Whether traceEventEnd runs here is decided only by the helper's boolean result.
                if (b_2.D(composer, 0, (tabs[index] as BottomBarTab).content)) {
                    traceEventEnd()
                }
                return Unit
            }
            else -> {
                // This branch covers every kind other than 0 to 3.
                val component = captured as BuyNotCoinComponent
                val state = p2 as BuyCoinUiState
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        738886421, changed, -1,
                        "com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyNotCoinSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BuyNotCoinSheet.kt:235)"
                    )
                }
                // The ordinal chooses the layout: 0 gives a centred box with a placeholder, 1
                // gives an error card with a retry action, 2 gives an empty full-size box, and any
                // other ordinal throws.
                val ordinal = state.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Throws whatever the helper returns, so no group is left open for an
                            // unknown state.
                            throw b_2.j(composer, 1400249620)
                        }
                        // Each branch uses its own replace group key, so a state change replaces
                        // the previous branch's slots instead of reusing them.
                        composer.startReplaceGroup(1400298043)
                        Box(Modifier.fillMaxSize(), composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        // Error state: centered info card with a retry action
                        composer.startReplaceGroup(458551218)
                        // The padding is applied inside the full-size modifier, so the card is
                        // centred within a box inset by 8 dp at the sides and 16 dp at the top and
                        // bottom.
                        val modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 16.dp)
                        val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = materializeModifier(composer, modifier)
                        val companion = ComposeUiNode.Companion
                        val constructor = companion.Constructor
                        // A node can only be emitted through an applier, so a missing one is
                        // reported before any node work starts.
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // inserting is true on first composition, when a new node must be built;
                        // on recomposition the existing node is reused and only updated below.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        // The measure policy, composition locals, key hash and modifier have to be
                        // written after createNode or useNode and before endNode, so they apply to
                        // this node.
                        val updater = Updater<ComposeUiNode>(composer)
                        NodeUpdater.setPolicyAndLocals(companion, updater, policy, updater, localMap)
                        updater.set(materialized, NodeUpdater.updateKeyHash(companion, updater, hashCode, updater))
                        val strings = Res.string
                        val title = stringResource(strings.network_error, composer, 0)
                        val message = stringResource(strings.network_error_info, composer, 0)
                        val icon: DrawableResource = Res.drawable.info_circle
                        val actionLabel = stringResource(strings.retry, composer, 0)
                        // The retry action is rebuilt only when the component instance changes or
                        // the slot is still empty. Otherwise the remembered reference is reused,
                        // so the card receives the same callback object across recompositions.
                        val changedInstance = composer.changedInstance(component)
                        var onRetry = composer.rememberedValue()
                        if (changedInstance || onRetry === Composer.Empty) {
                            val reference = ComponentActionReference(
                                0,
                                component,
                                BuyNotCoinComponent::class.java,
                                "onRetry",
                                "onRetry()V",
                                0,
                                21
                            )
                            composer.updateRememberedValue(reference)
                            onRetry = reference
                        }
                        InfoActionCard.Content(title, message, icon, actionLabel, onRetry as () -> Unit, null, composer, 0)
                        // Closes the node opened by startReusableNode; the card composed in
                        // between becomes its child.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    // Ordinal 0 emits the same centred-box node as the error branch, without
                    // padding, around a placeholder.
                    composer.startReplaceGroup(458104446)
                    val modifier = Modifier.fillMaxSize()
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeUpdater.setPolicyAndLocals(companion, updater, policy, updater, localMap)
                    updater.set(materialized, NodeUpdater.updateKeyHash(companion, updater, hashCode, updater))
                    Placeholder.Content(null, 0, composer, 1)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Runs after every non-throwing state branch, so the trace section opened at the
                // start of this body is always closed when tracing is on.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
