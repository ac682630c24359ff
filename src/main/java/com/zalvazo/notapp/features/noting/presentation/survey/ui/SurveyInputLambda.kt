/*
 * Turns one input into an action chosen by an index fixed at construction, as a single (Any) ->
 * Unit function type. Indices 0 to 22 wrap the input in an intent and pass it to callback. Indices
 * 23 to 28 and every other index hand callback and the cast input to other members instead. Each
 * instance always takes the same branch.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui

import codec.CodecInput
import inputs.ClearOptionIntent
import inputs.SelectOptionIntent
import inputs.TextChangedIntent
import inputs.ToggleOptionIntent
import intents.AcceptIntent
import intents.BackIntent
import intents.ClickableIntent
import intents.CloseIntent
import intents.DismissIntent
import intents.NavigateIntent
import intents.OpenIntent
import intents.ReelLinkIntent
import intents.ReloadIntent
import intents.RetryIntent
import intents.ShareIntent
import io.ktor.client.plugins.api.MonitoringEvent
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import io.sentry.IScope
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.kotlin.multiplatform.SentryBridge
import app.survey.state.ConfirmBackClicked
import app.survey.state.ConfirmSubmitClicked
import app.survey.state.StartClicked
import tickets.TicketCategory
import tickets.TicketCategoryIntent
import tickets.TicketDetailIntent
import tickets.TicketFilterIntent
import tickets.TicketIntent
import tickets.TicketListIntent

/**
 * With index 2 and input "abc", callback receives ConfirmSubmitClicked("abc"). An input of the
 * wrong type for the branch fails its cast and throws ClassCastException before callback runs.
 */
class SurveyInputLambda(private val callback: (Any) -> Unit, private val index: Int) : (Any) -> Unit {
   override fun invoke(input: Any) {
      when (index) {
         0 -> callback(StartClicked(input as String))
         1 -> callback(ConfirmBackClicked(input as String))
         2 -> callback(ConfirmSubmitClicked(input as String))
         3 -> callback(TextChangedIntent(input as String))
         4 -> callback(SelectOptionIntent(input as String))
         5 -> callback(ToggleOptionIntent(input as String))
         6 -> callback(ClearOptionIntent(input as String))
         7 -> callback(NavigateIntent(input as String))
         8 -> callback(DismissIntent(input as String))
         9 -> callback(AcceptIntent(input as String))
         10 -> callback(ClickableIntent(input as String))
         11 -> callback(RetryIntent(input as String))
         12 -> callback(CloseIntent(input as String))
         // The cast only enforces that the input is a String; its value is discarded and
         // ReloadIntent is sent with no argument.
         13 -> {
            input as String
            callback(ReloadIntent())
         }
         14 -> callback(BackIntent(input as String))
         15 -> callback(OpenIntent(input as String))
         16 -> callback(ReelLinkIntent(input as String))
         17 -> callback(ShareIntent(input as String))
         18 -> callback(TicketIntent(input as String))
         19 -> callback(TicketListIntent(input as String))
         20 -> callback(TicketDetailIntent(input as String))
         21 -> callback(TicketFilterIntent(input as String))
         // This is the only intent branch that expects a TicketCategory instead of a String.
         22 -> callback(TicketCategoryIntent(input as TicketCategory))
         23 -> MonitoringEvent.a(callback, input)
         24 -> BuildersKt.u(callback, input as SSEConfig)
         25 -> io.ktor.client.plugins.websocket.BuildersKt.k(callback, input as WebSockets.Config)
         26 -> io.ktor.client.plugins.websocket.BuildersKt.q(callback, input as HttpRequestBuilder)
         27 -> CodecsKt.a(callback, input as CodecInput)
         // Any index outside 0..28, negatives included, falls to the final branch, which casts
         // input to IScope.
         28 -> SentryBridge.d(callback, input as SentryAndroidOptions)
         else -> SentryBridge.c(callback, input as IScope)
      }
   }
}
