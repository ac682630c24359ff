/*
 * Implements many small one-argument functions in one class, with caseIndex choosing which body
 * runs and every case casting its argument to its expected type first. Some cases build an
 * animated content transition or an upward pixel offset. Some only check the argument's type and
 * return Unit. Others pass a request builder, URL builder, serializer list or module on to other
 * functions. An argument of the wrong type throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.functions2.Invoke1
import bundle.serialization.WrappedSerializer
import di.ScopeParameters
import http.AuthHeaderSource
import io.ktor.client.request.*
import io.ktor.http.URLBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module

class TransitionLambda(@JvmField val caseIndex: Int) : Invoke1 {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                (p1 as AnimatedContentTransitionScope<*>)
                // New content fades in and scales up from 98% over 220 ms after a 90 ms delay. Old
                // content fades out and scales to 98% over 90 ms with no delay, so the outgoing
                // animation ends as the incoming one starts. The infix with combines the enter and
                // exit transitions into one ContentTransform.
                with(p1) {
                    fadeIn(
                        animationSpec = tween(
                            220,
                            delayMillis = 90,
                        )
                    ) + scaleIn(
                        animationSpec = tween(
                            220,
                            delayMillis = 90,
                        ),
                        initialScale = 0.98f,
                    ) with fadeOut(
                        animationSpec = tween(
                            90,
                            delayMillis = 0
                        )
                    ) + scaleOut(
                        animationSpec = tween(
                            90,
                            delayMillis = 0
                        ),
                        targetScale = 0.98f,
                    )
                }
            }

            1 -> {
                // Cases 1, 2 and 6 only check the argument's type and return Unit.
                p1 as String
                Unit
            }

            2 -> {
                p1 as String
                Unit
            }

            3 -> {
                // Builds the same transition as case 0.
                with(p1 as AnimatedContentTransitionScope<*>) {
                    fadeIn(
                        animationSpec = tween(
                            220,
                            delayMillis = 90
                        )
                    ) + scaleIn(
                        animationSpec = tween(
                            220,
                            delayMillis = 90
                        ),
                        initialScale = 0.98f
                    ) with fadeOut(
                        animationSpec = tween(
                            90,
                            delayMillis = 0
                        )
                    ) + scaleOut(
                        animationSpec = tween(
                            90,
                            delayMillis = 0
                        ),
                        targetScale = 0.98f
                    )
                }
            }

            4 -> InstantComponentSerializer.a(p1 as ClassSerialDescriptorBuilder)

            5 -> {
                val density = p1 as Density
                // Moves content up by 8 dp converted to pixels for the given density: at density
                // 2.0 this gives IntOffset(0, -16).
                IntOffset(0, -with(density) { 8.dp.roundToPx() })
            }

            6 -> {
                p1 as DrawScope
                Unit
            }

            // Cases 7 to 22 each pass the request builder to a different function, so the index
            // must match the function wanted.
            7 -> b(p1 as HttpRequestBuilder)

            8 -> m(p1 as HttpRequestBuilder)

            9 -> d(p1 as HttpRequestBuilder)

            10 -> a(p1 as HttpRequestBuilder)

            11 -> p(p1 as HttpRequestBuilder)

            12 -> g(p1 as HttpRequestBuilder)

            13 -> i(p1 as HttpRequestBuilder)

            14 -> n(p1 as HttpRequestBuilder)

            15 -> o(p1 as HttpRequestBuilder)

            16 -> l(p1 as HttpRequestBuilder)

            17 -> h(p1 as HttpRequestBuilder)

            18 -> f(p1 as HttpRequestBuilder)

            19 -> k(p1 as HttpRequestBuilder)

            20 -> c(p1 as HttpRequestBuilder)

            21 -> e(p1 as HttpRequestBuilder)

            22 -> j(p1 as HttpRequestBuilder)

            23 -> b(p1 as URLBuilder)

            24 -> a(p1 as URLBuilder)

            25 -> io.ktor.http.auth.a(p1 as AuthHeaderSource)

            26 -> {
                p1 as List<KSerializer<Any?>>
                // Only the first serializer is wrapped, and an empty list throws
                // NoSuchElementException.
                WrappedSerializer(p1.first())
            }

            27 -> {
                val density = p1 as Density
                // Builds the same offset as case 5.
                IntOffset(0, -with(density) { 8.dp.roundToPx() })
            }

            28 -> org.koin.androidx.fragment.koin.a(p1 as Module)

            else -> BeanDefinition.a(p1 as ScopeParameters)
        }
    }
}
