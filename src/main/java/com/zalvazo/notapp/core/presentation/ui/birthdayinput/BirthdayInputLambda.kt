/*
 * Bundles twenty-one different one-argument callbacks into one function class. The constructor
 * stores a selector and two captured values, and invoke casts those captures and its argument to
 * the types the chosen branch expects before running that branch. Branches 0, 1, 4 and 8 copy
 * reported values into shared Compose state, and branches 2 and 3 paint on top of already drawn
 * content. Branches 5, 6, 9 and 10 pass user events to components, 7 and 11 fill lazy lists, and
 * the rest forward their three values to a library helper and return its result. If the selector,
 * captures and argument do not match, the first failing cast throws ClassCastException.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import app.home2.CardsSection
import app.ui.composables2.ScreenContentLambda
import content.ContentLambda
import app.event.config.EventTabsComponent
import app.home.settings.AppCity
import app.survey.state.Retry
import app.survey.state.RetryClicked
import app.survey.state.StepState
import wallet.parts.StickyHeader
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignTabsComponent
import com.zalvazo.notapp.features.home.presentation.ui.parts.LazyItemContent
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent
import com.zalvazo.notapp.features.patogh.presentation.ui.setSheetVisible
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainState
import com.zalvazo.notapp.features.wallet.presentation.main.ui.WalletMainComposables
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.lerpOffset
import dev.chrisbanes.haze.BlurEffectKt
import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.HazeSourceNode
import dev.chrisbanes.haze.HazeTint
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.network.sockets.CIOReaderKt
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.K_2
import kotlin.math.max
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt
import kotlinx.serialization.KSerializer

/**
 * Single-argument function whose behaviour is chosen by [selector]; [first] and [second] are the captured values.
 */
class BirthdayInputLambda(val selector: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Builds the branch-1 instance with the arguments swapped, so first holds the PickerState and
     * second the height state, as the casts in branch 1 expect.
     */
    constructor(height: MutableIntState, state: PickerState) : this(1, state, height)

    /**
     * Copies both captures into locals and then dispatches on selector. Branches 1 to 11 return
     * Unit, branch 0 returns the disposable it builds, and the forwarding branches return whatever
     * their helper returns.
     */
    override fun invoke(p: Any?): Any? {
        val secondCapture = second
        val firstCapture = first
        return when (selector) {
            0 -> { // case 0
                val state = firstCapture as PickerState
                val ls = secondCapture as LazyListState
                val scope = p as DisposableEffectScope
                    // Stores the list state on the picker state first, then returns a
                    // ListStateDisposable over the same pair as the value of this effect block.
                    state.listState = ls; ListStateDisposable(state, ls)
                
            }
    
            1 -> { // case 1
                val state = firstCapture as PickerState
                val height = secondCapture as MutableIntState
                val size = p as IntSize
                    // The raw height is always recorded, even zero. For example, a layout pass
                    // that reports 0 updates height but leaves pixelsPerStep at its previous
                    // value.
                    height.value = size.height
                    val h = size.height
                    // Only positive measured heights are kept.
                    if (h > 0) state.pixelsPerStep = h
                Unit
            }
    
            2 -> { // case 2
                val colorState = secondCapture as State<Color>
                val pulse = firstCapture as Animatable<Float, *>
                val scope = p as ContentDrawScope
                
                // Draw the content, then the check mark on top.
                scope.drawContent()
    
                // Pulse progress drives how much of the mark is drawn. At 0 nothing is drawn, and
                // at 1 both segments are drawn in full.
                val t = pulse.value
                val checkColor = colorState.value
    
                val maxStroke = 2f
                val checkWidth = 2.5f
                // The stroke is 2.5 dp in pixels, rounded and never below 2 px. At density 2 that
                // is 5 px, while at density 0.75 it rounds to 2 px.
                val strokeWidth = max(maxStroke, kotlin.math.round(scope.run { checkWidth.dp.toPx() }).toFloat())
    
                // A pulse at or below zero leaves only the content drawn.
                if (t <= 0f) {
                } else {
                    val w = scope.size.width
                    val h = scope.size.height
                    // The three points are fractions of the node size, so the mark scales with it.
                    // On a 100 by 100 node they are (30, 55), (46, 72) and (74, 34).
                    val start = Offset(w * 0.30f, h * 0.55f)
                    val middle = Offset(w * 0.46f, h * 0.72f)
                    val end = Offset(w * 0.74f, h * 0.34f)
    
                    val stroke = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round
                    )
    
                    // The first 45% of the animation draws the short stroke, the rest the long one.
                    if (t < 0.45f) {
                        // Rescales t to 0..1 over the first segment. For example, t = 0.225 gives
                        // 0.5, so the line ends halfway, at (38, 63.5) on a 100 by 100 node.
                        val firstT = (t / 0.45f).coerceIn(0f, 1f)
                        val currentEnd = lerpOffset(start, middle, firstT)
                        scope.drawLine(
                            color = checkColor,
                            start = start,
                            end = currentEnd,
                            strokeWidth = stroke.width,
                            cap = stroke.cap
                        )
                    } else {
                        // Past 0.45 the first segment is drawn in full and the second one grows.
                        // For example, t = 0.725 gives (0.725 - 0.45) / 0.55 = 0.5, so the line
                        // reaches (60, 53).
                        val secondT = ((t - 0.45f) / 0.55f).coerceIn(0f, 1f)
                        val currentEnd = lerpOffset(middle, end, secondT)
                        scope.drawLine(
                            color = checkColor,
                            start = start,
                            end = middle,
                            strokeWidth = stroke.width,
                            cap = stroke.cap
                        )
                        scope.drawLine(
                            color = checkColor,
                            start = middle,
                            end = currentEnd,
                            strokeWidth = stroke.width,
                            cap = stroke.cap
                        )
                    }
                }
                Unit
            }
    
            3 -> { // case 3
                val progress = secondCapture as State<Float>
                val colors = firstCapture as List<Color>
                val scope = p as ContentDrawScope
                scope.drawContent()
                val radius = scope.run { 16.dp.toPx() }
                // Progress is clamped to 0..1 before scaling, so values outside that range fill
                // nothing or the full width. For example, 0.4 on a 300 px wide node fills 120 px.
                val fillWidth = progress.value.coerceIn(0f, 1f) * scope.size.width
                // Nothing is overlaid when there is no width to fill or the color list is empty.
                if (fillWidth <= 0f || colors.isEmpty()) {
                } else {
                    // The bar starts at the left edge, keeps the full height and has 16 dp
                    // corners, with the gradient spread across the given colors.
                    scope.drawRoundRect(
                        brush = Brush.linearGradient(colors),
                        topLeft = Offset.Zero,
                        size = Size(fillWidth, scope.size.height),
                        cornerRadius = CornerRadius(radius, radius)
                    )
                }
                Unit
            }
    
            4 -> { // case 4
                val width = firstCapture as MutableState<Float>
                val height = secondCapture as MutableState<Float>
                val size = p as IntSize
                    // Both dimensions are overwritten on every size report, converted from integer
                    // pixels to floats.
                    width.value = size.width.toFloat()
                    height.value = size.height.toFloat()
                Unit
            }
    
            5 -> { // case 5
                val state = firstCapture as CampaignTabsComponent
                val current = secondCapture as State<Int>
                val index = p as Int
                // Choosing the tab that is already selected does nothing; only a different index
                // reaches onSelectTab.
                if (index != current.value) state.onSelectTab(index)
                Unit
            }
    
            6 -> { // case 6
                val state = firstCapture as EventTabsComponent
                val current = secondCapture as State<Int>
                val index = p as Int
                // Applies the same rule as branch 5, here to the event tabs component.
                if (index != current.value) state.onSelectTab(index)
                Unit
            }
    
            7 -> { // case 7
                val list = firstCapture as CardsSection
                val component = secondCapture as (Int) -> Unit
                val scope = p as LazyListScope
                // Reads the item list once, so key, contentType and item content all index the
                // same list.
                val items = list.items
                // Keys come from each item's id, and lazy lists require these to be unique. Items
                // of the same type share a content type, so their compositions can be reused.
                scope.items(
                    count = items.size,
                    key = { index: Int -> items[index].id },
                    contentType = { index: Int -> items[index].type.name },
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        LazyItemContent(0, component, items)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
    
            8 -> { // case 8
                val starStepWidth = firstCapture as MutableFloatState
                val starsVisible = secondCapture as MutableState<Boolean>
                val width = p as Float
                // Stores the width before marking the stars visible.
                starStepWidth.floatValue = width
                starsVisible.value = true
                Unit
            }
    
            9 -> { // case 9
                val component = firstCapture as (Any?) -> Unit
                val state = secondCapture as StepState
                val message = p as String
                // The captured step state must be a Retry, or this cast throws. Its action and the
                // received message are wrapped in RetryClicked and sent to the captured callback.
                component.invoke(RetryClicked((state as Retry).action, message))
                Unit
            }
    
            10 -> { // case 10
                val state = firstCapture as PatoghComponent
                val isSheetVisible = secondCapture as MutableState<Boolean>
                val it = p as AppCity
                    // Selects the city first, then closes the sheet.
                    state.onSelectCity(it); setSheetVisible(isSheetVisible, false)
                Unit
            }
    
            11 -> { // case 11
                val state = firstCapture as WalletMainComponent
                val component = secondCapture as State<WalletMainState>
                val scope = p as LazyListScope
                // Items are added in display order. First comes an item built from the component
                // and its state, then a fixed item, one built from the state, another fixed item,
                // one built from the component, a third fixed item and a sticky header.
                scope.item(content = composableLambdaInstance(
                    -1803410787,
                    true,
                    ContentLambda(13, state, component)
                ) as @Composable LazyItemScope.() -> Unit)
                // The fixed items are shared instances held by WalletMainComposables, while the
                // other items are built on each call around the captured values.
                scope.item(content = WalletMainComposables.firstLambda)
                scope.item(content = composableLambdaInstance(
                    965679205,
                    true,
                    ScreenContentLambda(component, 9)
                ) as @Composable LazyItemScope.() -> Unit)
                scope.item(content = WalletMainComposables.secondLambda)
                scope.item(content = composableLambdaInstance(
                    1946429987,
                    true,
                    ScreenContentLambda(state, 10)
                ) as @Composable LazyItemScope.() -> Unit)
                scope.item(content = WalletMainComposables.thirdLambda)
                scope.stickyHeader(content = WalletMainComposables.fourthLambda)
                // The state is read again for each check. While there are no transactions and a
                // load or a load-more is running, only the fifth fixed item is added. Otherwise
                // the sixth fixed item is followed by the transaction items, with
                // openTransactionDetail passed as their callback.
                if (component.value.txItems.isEmpty() && (component.value.isLoading || component.value.isLoadingMoreTx)) {
                    scope.item(content = WalletMainComposables.fifthLambda)
                } else {
                    scope.item(content = WalletMainComposables.sixthLambda)
                    StickyHeader.transactionItems(
                        scope,
                        component.value.txItems,
                        state::openTransactionDetail
                    )
                }
                Unit
            }
    
            12 -> { // case 12
                val paint = firstCapture as HazeTint
                val colors = secondCapture as Brush
                val scope = p as DrawScope
                // Forwards the tint, the brush and the draw scope unchanged and returns the
                // helper's result.
                BlurEffectKt.c(paint, colors, scope)
            }
    
            13 -> { // case 13
                val drawBlock = firstCapture as Function2<*, *, *>
                val layer = secondCapture as GraphicsLayer
                val scope = p as DrawScope
                // Passes the captured draw block, the layer and the scope straight through; the
                // call's result is this branch's value.
                BlurEffectKt.d(drawBlock, layer, scope)
            }
    
            14 -> { // case 14
                val state = firstCapture as HazeEffectNode
                val sourceState = secondCapture as HazeSourceNode
                val it = p as HazeArea
                // Hands both nodes and the received area to the helper and returns its result.
                HazeEffectNode.c(state, sourceState, it)
            }
    
            15 -> { // case 15
                val contentScope = firstCapture as ContentDrawScope
                val layer = secondCapture as GraphicsLayer
                val scope = p as DrawScope
                // Forwards the captured content scope, the layer and the new draw scope without
                // changes.
                HazeSourceNode.b(contentScope, layer, scope)
            }
    
            16 -> { // case 16
                val state = firstCapture as BearerTokens
                val request = secondCapture as HttpRequestBuilder
                val headers = p as HeadersBuilder
                // Passes the tokens, the request and the headers being built to the helper, and
                // returns its result.
                BearerAuthProvider.a(state, request, headers)
            }
    
            17 -> { // case 17
                val ref = firstCapture as K_2
                val channel = secondCapture as ReadableByteChannel
                val buffer = p as ByteBuffer
                // Forwards the captured value, the channel and the buffer received for this call.
                CIOReaderKt.a(ref, channel, buffer)
            }
    
            18 -> { // case 18
                val state = firstCapture as HandlerContext
                val action = secondCapture as k2.c
                val target = p as Throwable
                    // Forwards the context, the captured value and the received throwable,
                    // returning the helper's result.
                    HandlerContext.j(state, action, target)
                
            }
    
            19 -> { // case 19
                val state = firstCapture as CompletableFuture<*>
                val deferred = secondCapture as Deferred<*>
                val throwable = p as Throwable
                // Passes the future, the deferred and the received throwable to the helper
                // unchanged.
                FutureKt.b(state, deferred, throwable)
            }
    
            else -> { // case 20
                // This branch handles every selector not matched above, not only 20. It forwards
                // the serializer, the captured second value and the bundle.
                val state = firstCapture as KSerializer<*>
                val options = secondCapture as F1.e_2
                val bundle = p as Bundle
                SerializableSaverKt.a(state, options, bundle)
            }
        }
    }
}
