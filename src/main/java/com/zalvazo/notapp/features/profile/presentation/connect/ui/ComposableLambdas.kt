/*
 * Dispatches one untyped three-argument function on variant to many unrelated bodies. Variants 0,
 * 1, 3 and 9 draw a feature's content inside an elevated Surface for an AnimatedVisibilityScope.
 * Variants 2, 4 to 8 and every unlisted value build lazy-list item content, and 10 to 12 forward
 * to members of HttpRequestRetryConfig. In the composable cases the arguments pass through
 * runComposable as receiver, Composer and change flags, so the caller must supply them in that
 * order with those runtime types.
 */
package com.zalvazo.notapp.features.profile.presentation.connect.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.empty_wallet_tick_filled
import not.composeapp.generated.resources.wallet_transactions_empty_description
import not.composeapp.generated.resources.wallet_transactions_empty_title
import org.jetbrains.compose.resources.stringResource
import com.zalvazo.notapp.features.profile.presentation.edit.ui.EditProfileComposables
import com.zalvazo.notapp.features.tickets.presentation.ui.TicketsComposables
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.PaymentComposables
import infocards.InfoNoActionCard
import unnamed.LoadingIndicator

class ComposableLambdas(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The result is whatever the selected lambda or retry member returns, typed only as Any?, so
     * any typed use of it needs a cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            // Uses the same 6 dp shadow and tonal elevation as variants 1, 3 and 9; only the
            // content lambda differs.
            0 -> runComposable<AnimatedVisibilityScope>(p1, p2, p3) {
                Surface(shadowElevation = 6.dp, tonalElevation = 6.dp, content = ConnectInstagramComposables.composableLambdaSecond)
            }
            1 -> runComposable<AnimatedVisibilityScope>(p1, p2, p3) {
                Surface(shadowElevation = 6.dp, tonalElevation = 6.dp, content = EditProfileComposables.editWizardBody)
            }
            // Emits a full-width 72 dp row with a centred spinner as a list item.
            2 -> runComposable<LazyItemScope>(p1, p2, p3) {
                Box(modifier = Modifier.fillMaxWidth().height(72.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            3 -> runComposable<AnimatedVisibilityScope>(p1, p2, p3) {
                Surface(shadowElevation = 6.dp, tonalElevation = 6.dp, content = TicketsComposables.ticketsBody)
            }
            // Variants 4, 5, 6 and 8 differ only in spacer height: 32, 36, 16 and 12 dp.
            4 -> runComposable<LazyItemScope>(p1, p2, p3) { Spacer(modifier = Modifier.height(32.dp)) }
            5 -> runComposable<LazyItemScope>(p1, p2, p3) { Spacer(modifier = Modifier.height(36.dp)) }
            6 -> runComposable<LazyItemScope>(p1, p2, p3) { Spacer(modifier = Modifier.height(16.dp)) }
            7 -> runComposable<LazyItemScope>(p1, p2, p3) {
                // A taller 120 dp box with 24 dp side padding wraps the shared LoadingIndicator
                // instead of a plain spinner.
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).height(120.dp), contentAlignment = Alignment.Center) { LoadingIndicator() }
            }
            8 -> runComposable<LazyItemScope>(p1, p2, p3) { Spacer(modifier = Modifier.height(12.dp)) }
            9 -> runComposable<AnimatedVisibilityScope>(p1, p2, p3) {
                Surface(shadowElevation = 6.dp, tonalElevation = 6.dp, content = PaymentComposables.FIRST_LAMBDA)
            }
            // The unchecked casts throw ClassCastException if the arguments are not a retry
            // context, a request and a response, in that order.
            10 ->
                HttpRequestRetryConfig.f(
                    p1 as HttpRetryShouldRetryContext,
                    p2 as HttpRequest,
                    p3 as HttpResponse,
                )

            // Unlike variants 10 and 12, the second and third arguments here are a request builder
            // and a Throwable.
            11 ->
                HttpRequestRetryConfig.h(
                    p1 as HttpRetryShouldRetryContext,
                    p2 as HttpRequestBuilder,
                    p3 as Throwable,
                )

            12 ->
                HttpRequestRetryConfig.c(
                    p1 as HttpRetryShouldRetryContext,
                    p2 as HttpRequest,
                    p3 as HttpResponse,
                )

            else -> runComposable<LazyItemScope>(p1, p2, p3) {
                // Every variant outside 0 to 12, negatives included, reaches this branch and shows
                // the empty-state card on the theme background with 24 dp padding on all sides.
                Column(
                    modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // animateItem needs the LazyItemScope receiver that runComposable supplies
                    // through its type parameter. Both strings resolve through stringResource, so
                    // they follow the current locale.
                    InfoNoActionCard(
                        title = stringResource(Res.string.wallet_transactions_empty_title),
                        description = stringResource(Res.string.wallet_transactions_empty_description),
                        iconResource = Res.drawable.empty_wallet_tick_filled,
                        modifier = Modifier.fillMaxWidth().animateItem(),
                    )
                }
                // The spacer is emitted after the Column, not inside it, so the 16 dp gap sits
                // below the padded background.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

// Once compiled, a composable lambda takes its receiver, the composer and the change flags.
@Suppress("UNCHECKED_CAST")
private fun <S> runComposable(scope: Any?, composer: Any?, changed: Any?, content: @Composable S.() -> Unit): Any? =
    (content as (Any?, Composer, Int) -> Any?)(scope, composer as Composer, changed as Int)
