/*
 * Routes a two-argument call to one of many fixed bodies chosen by an integer id, so a single
 * class can serve as many different function objects. Each instance stores its id once, and every
 * call to invoke switches on it and casts both arguments to the types that branch expects. The
 * branches are of four kinds: a string join, a two-key context merge, composable preview content,
 * and forwarding calls that pair a SaverScope with a value, the shape of a Compose Saver's save
 * function. The composable branches go through invokeComposable, which supplies the composer and
 * change flags.
 */
package app.ui.singletons

import R6.c
import R6.e_2
import R6.f
import R6.g_2
import R6.i_2
import R6.j_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import app.events.ExploreEventItem
import app.explore.card.ExploreEventsCard
import com.arkivanov.decompose.router.stack.webhistory.WebHistoryController
import org.koin.androidx.fragment.koin.KoinApplicationExtKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Shared two-argument lambda; [id] selects which body runs. */
class ComposableSingletonLambda(@JvmField val id: Int) : (Any?, Any?) -> Any? {

    /**
     * Casts are unchecked at the point of use, so passing arguments that do not match the id's
     * branch throws ClassCastException; any id outside 0 to 28, including negatives, falls to the
     * TextAlign branch.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = when (id) {
        0 -> KoinApplicationExtKt.b(o as Scope, o1 as ParametersHolder)
        1 -> {
            val acc = o as String
            val element = o1 as g_2
            // Acts as a fold step over g_2 elements: starting from "" the first element becomes
            // its own text and later ones are appended after ", ", so elements X then Y give "X"
            // and then "X, Y".
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        2 -> {
            val acc = o as i_2
            val element = o1 as g_2
            // Removing the incoming element's key first means an existing entry under the same key
            // is replaced rather than kept twice.
            val minusKey = acc.minusKey(element.key)
            // When nothing but j_2.a is left after removal, the element alone is the whole result,
            // with no c wrapper.
            if (minusKey === j_2.a) {
                element
            } else {
                // make sure interceptor is always last in the context
                val interceptor = minusKey.get(e_2.a) as f?
                if (interceptor == null) c(
                    minusKey,
                    element
                ) else {
                    // The remainder here lacks both the new element's key and the e_2.a entry; if
                    // it is j_2.a, only the element and the found entry are left, so they are
                    // paired directly instead of nesting an empty left side.
                    val left = minusKey.minusKey(e_2.a)
                    if (left === j_2.a) c(
                        element,
                        interceptor
                    ) else c(c(left, element), interceptor)
                }
            }
        }
        // Builds a single card from fixed sample values with a no-op click handler, suitable for a
        // preview.
        3 -> invokeComposable(o, o1) {
            ExploreEventsCard(
                event = ExploreEventItem(
                    120,
                    1L,
                    null,
                    "\u0642\u0647\u0648\u0647 \u062e\u0627\u0646\u0647 \u06cc\u0627\u0641\u062a \u0622\u0628\u0627\u062f",
                    80,
                    1755921061L,
                    "JOINABLE",
                    listOf("\u0634\u0628", "\u0645\u0648\u0633\u06cc\u0642\u06cc"),
                    "\u0631\u0648\u06cc \u0634\u0628v v  v \u0634\u0628\u0634\u0628\u0634\u0634\u0628\u0634\u0628\u0634\u0628\u062f\u0627\u062f\u0634\u0628\u0634\u0628\u0634\u0628\u062f\u0627\u062f\u0634\u0628\u0634\u0628\u0634\u0628\u062f\u0627\u062f\u0634\u0628\u0634\u0628\u0634\u0628\u062f\u0627\u062f\u0634\u0628\u0634\u0628\u0634\u0628\u062f\u0627\u062f\u0628\u062f\u0627\u062f \u0634\u0628 \u06cc\u0644\u062f\u0627",
                    "Sdsda"
                ),
                onCardClicked = {}
            )
        }
        // Stacks one card per state string in a padded column with 12 dp gaps.
        4 -> invokeComposable(o, o1) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each card takes its list index as its second value, so the six cards get 0 to 5;
                // only "JOINABLE" gets 120 and 0 for the first and fifth values, every other state
                // gets 0 and 8000.
                listOf(
                    "FULL_CAPACITY",
                    "EXPIRED",
                    "JOINABLE",
                    "CANCELLED",
                    "IN_PROGRESS",
                    "JOINED"
                )
                    .forEachIndexed { index, state ->
                        ExploreEventsCard(
                            event = ExploreEventItem(
                                if (state == "JOINABLE") 120 else 0,
                                index.toLong(),
                                null,
                                "\u0642\u0647\u0648\u0647 \u062e\u0627\u0646\u0647 \u06cc\u0627\u0641\u062a \u0622\u0628\u0627\u062f",
                                if (state == "JOINABLE") 0 else 8000,
                                1755921061L,
                                state,
                                listOf("\u0634\u0628", "\u0645\u0648\u0633\u06cc\u0642\u06cc"),
                                "\u0631\u0648\u06cc\u062f\u0627\u062f \u0634\u0628 \u06cc\u0644\u062f\u0627 - $state",
                                "sdas"
                            ),
                            onCardClicked = {},
                            actions = {}
                        )
                    }
            }
        }
        // Both arguments are cast to List<*> only, so element types are not checked here.
        5 -> WebHistoryController.DefaultImpls.a(o as List<*>, o1 as List<*>)
        6 -> invokeComposable(o, o1) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
        }
        // Branches 7 through 18 forward a SaverScope and a lazy layout, selection, carousel or
        // pull-to-refresh state object unchanged and return whatever the target returns.
        7 -> LazyListState.b(o as SaverScope, o1 as LazyListState)
        8 -> LazyListState.Companion.c(o as SaverScope, o1 as LazyListState)
        9 -> LazyListState.Companion.a(o as SaverScope, o1 as LazyListState)
        // Unlike its neighbours this branch takes a span scope and an Int, so callers must pass a
        // boxed Int as the second argument.
        10 -> LazyGridIntervalContent.j(o as LazyGridItemSpanScope, o1 as Int)
        11 -> LazyGridState.a(o as SaverScope, o1 as LazyGridState)
        12 -> LazyGridState.Companion.b(o as SaverScope, o1 as LazyGridState)
        13 -> LazyGridState.Companion.a(o as SaverScope, o1 as LazyGridState)
        14 -> LazyStaggeredGridState.a(o as SaverScope, o1 as LazyStaggeredGridState)
        15 -> SelectionRegistrarImpl.d(o as SaverScope, o1 as SelectionRegistrarImpl)
        16 -> CarouselPagerState.g(o as SaverScope, o1 as CarouselPagerState)
        17 -> CarouselState.c(o as SaverScope, o1 as CarouselState)
        18 -> PullToRefreshStateImpl.a(o as SaverScope, o1 as PullToRefreshStateImpl)
        // From here to the end, each branch forwards a SaverScope and one text or graphics value
        // to a SaversKt function, one function per value type.
        19 -> SaversKt.n(o as SaverScope, o1 as AnnotatedString)
        20 -> SaversKt.p(o as SaverScope, o1 as TextDecoration)
        21 -> SaversKt.g(o as SaverScope, o1 as TextGeometricTransform)
        22 -> SaversKt.e(o as SaverScope, o1 as TextIndent)
        23 -> SaversKt.W(o as SaverScope, o1 as FontWeight)
        24 -> SaversKt.Y(o as SaverScope, o1 as LinkAnnotation.Url)
        25 -> SaversKt.Z(o as SaverScope, o1 as BaselineShift)
        26 -> SaversKt.g0(o as SaverScope, o1 as List<*>)
        27 -> SaversKt.X(o as SaverScope, o1 as TextRange)
        28 -> SaversKt.v(o as SaverScope, o1 as Shadow)
        else -> SaversKt.C(o as SaverScope, o1 as TextAlign)
    }
}

/** Runs [content] with the composer and change flags this lambda receives. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    // Returning Unit explicitly gives composable branches a non-null Any result like the other
    // branches; the preceding cast depends on the content lambda accepting a Composer and an Int
    // flags value at runtime, and fails if the arguments are not of those types.
    return Unit
}
