/*
 * A single Function1 whose behaviour is fixed by the integer id given at construction. Each invoke
 * casts the argument to the type its branch expects and returns that branch's result. Some
 * branches forward a frame time or a UI state to a function defined elsewhere. Several build
 * Compose enter/exit transition specs, one rebuilds a snapshot state map, and one builds a Coil
 * ImageLoader. The remaining branches pass the argument to Ktor or OkHttp members. If an id is
 * paired with an argument of the wrong type, the cast throws.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import android.content.Context
import android.os.Build

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateMapOf

import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder

import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.GeneralUtilsKt
import com.zalvazo.notapp.features.patogh.presentation.ui.EntryAnimationSuspend
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponentImpl
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponentImpl
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponentImpl

import connect.ConnectInstagramUiState

import image.ImageCache

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.http.URLBuilder

import model.KeyedItem

import okhttp3.OkHttpClient

import profile.EditProfileState

import tickets.TicketsState

/**
 * The id picks the branch. Any id outside 0..28, including negative ones, falls through to the
 * else branch.
 */
internal class SwitchFunction1(private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (id) {
        // Ids 0 and 1 cast p1 to the non-nullable Long, so a null argument throws.
        0 -> ShareCaptureCoroutine.onFrameIgnoredDelay(p1 as Long)
        1 -> ShareCaptureCoroutine.onFrameIgnored(p1 as Long)
        2 -> {
            // Rebuilds the saved map as a snapshot state map
            val restored = p1 as Map<String, Any?>
            // Each value is cast to Boolean, so a null or non-Boolean entry in the restored map
            // throws partway through the copy.
            val map = mutableStateMapOf<String, Boolean>()
            for ((key, value) in restored) {
                map[key] = value as Boolean
            }
            map
        }
        3 -> EntryAnimationSuspend.onFrameNanos(p1 as Long)
        // Enter fades in and scales up from 0.98 over 220 ms after a 90 ms delay. Exit fades out
        // and scales down to 0.98 in 90 ms, so it ends just as the enter starts. Ids 13 and 15
        // build the same spec.
        4 -> (fadeIn(animationSpec = tween(
            durationMillis = 220,
            delayMillis = 90
        )) + scaleIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90
            ), initialScale = 0.98f
        )) with
                (fadeOut(animationSpec = tween(durationMillis = 90)) + scaleOut(
                    animationSpec = tween(
                        durationMillis = 90
                    ), targetScale = 0.98f
                ))
        // A fade-only variant. Enter runs 180 ms after a 60 ms delay, and exit runs 80 ms, so the
        // two overlap by 20 ms.
        5 -> (fadeIn(
            animationSpec = tween(
                durationMillis = 180,
                delayMillis = 60
            )
        )) with (fadeOut(animationSpec = tween(durationMillis = 80)))
        // Returns the item's id.
        6 -> (p1 as KeyedItem).id
        // Like id 4, except the enter side chains the same 220 ms / 90 ms fadeIn twice together
        // with the scaleIn.
        7 -> (fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) + (fadeIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90
            )
        ) + scaleIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90
            ), initialScale = 0.98f
        ))) with
                (fadeOut(animationSpec = tween(durationMillis = 90)) + scaleOut(
                    animationSpec = tween(
                        durationMillis = 90
                    ), targetScale = 0.98f
                ))
        8 -> ConnectInstagramComponentImpl.getBot(p1 as ConnectInstagramUiState)
        // Ids 9, 11 and 14 all call divide with 4 and the argument cast to a nullable Int.
        9 -> GeneralUtilsKt.divide(4, p1 as Int?)
        10 -> EditProfileComponentImpl.getBot(p1 as EditProfileState)
        11 -> GeneralUtilsKt.divide(4, p1 as Int?)
        12 -> TicketsComponentImpl.extractBot(p1 as TicketsState)
        13 -> (fadeIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90
            )
        ) + scaleIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90
            ), initialScale = 0.98f
        )) with
                (fadeOut(animationSpec = tween(durationMillis = 90)) + scaleOut(
                    animationSpec = tween(
                        durationMillis = 90
                    ), targetScale = 0.98f
                ))
        14 -> GeneralUtilsKt.divide(4, p1 as Int?)
        15 -> (fadeIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90
            )
        ) + scaleIn(
            animationSpec = tween(
                durationMillis = 220,
                delayMillis = 90
            ), initialScale = 0.98f
        )) with
                (fadeOut(animationSpec = tween(durationMillis = 90)) + scaleOut(
                    animationSpec = tween(
                        durationMillis = 90
                    ), targetScale = 0.98f
                ))
        16 -> {
            // Id 16 only checks that the argument has the expected type and returns Unit; an
            // argument of any other type throws.
            p1 as com.skydoves.cloudy.l_2
            Unit
        }
        17 -> {
            val context = p1 as Context
            // Id 17 builds an image loader from a Context, choosing the decoder by API level and
            // attaching a memory cache and a disk cache.
            val builder = ImageLoader.Builder(context)
            val registry = ComponentRegistry.Builder()
            // Animated decoding is available natively from API 28
            if (Build.VERSION.SDK_INT >= 28) {
                registry.add(AnimatedImageDecoder.Factory())
            } else {
                // Devices below API 28 use GifDecoder instead.
                registry.add(GifDecoder.Factory())
            }
            builder.components(registry.build())
                .memoryCache(ImageCache(context, 0))
                .diskCache(ImageCache(context, 1))
                .build()
        }
        // Ids 18 to 28 and the else branch cast the argument and hand it to a Ktor or OkHttp
        // member. Id 19 passes it on without a cast.
        18 -> HttpClient.d(p1 as HttpClient)
        19 -> HttpClientConfig.f(p1)
        20 -> HttpClientConfig.a(p1 as HttpClientEngineConfig)
        21 -> HttpClientJvmKt.a(p1 as HttpClientConfig<*>)
        22 -> HttpClientKt.b(p1 as HttpClientConfig<*>)
        23 -> HttpClientEngineFactory.DefaultImpls.a(p1 as HttpClientEngineConfig)
        24 -> OkHttpConfig.c(p1 as OkHttpClient.Builder)
        25 -> OkHttpEngine.n(p1 as OkHttpClient)
        26 -> BodyProgressKt.a(p1 as ClientPluginBuilder<*>)
        27 -> DefaultRequest.DefaultRequestBuilder.a(p1 as URLBuilder)
        28 -> DoubleReceivePluginKt.a(p1 as ClientPluginBuilder<*>)
        else -> HttpCallValidatorKt.a(p1 as ClientPluginBuilder<*>)
    }
}
