/*
 * One class stands in for many one-argument function values, and its Int opcode picks the behavior
 * inside invoke. Most branches cast the argument to the type they expect. They then either set a
 * field on it and return Unit, or pass it to a helper and return that result. The transition
 * branches ignore the argument and return a content transform. A wrong argument type for a casting
 * opcode throws at the cast.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.rive.runtime.kotlin.core.LayerState

import cancel.CancelJoinState
import app.campaign.chat.JoinUiState
import reel.ReelWizardState

import com.zalvazo.notapp.features.bot.presentation.ui.EdgeSnapAnimation
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelJoinComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.GeneralUtilsKt
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelWizardComponentImpl

import kotlinx.serialization.json.JsonBuilder

// One shared lambda body; the opcode selects which lambda an instance stands for.
class SlideOffsetLambda(@JvmField val opcode: Int) : (Any?) -> Any? {

    /**
     * The suppression covers the deprecated infix with that opcodes 23 and 26 use.
     */
    @Suppress("DEPRECATION")
    @OptIn(ExperimentalAnimationApi::class)
    override fun invoke(value: Any?): Any? = when (opcode) {
        0 -> ValueLambdas.mapFirst(value as Long)
        1 -> ValueLambdas.mapSecond(value as Long)
        // Nine opcodes share this body, which turns off layer clipping.
        2, 3, 5, 7, 10, 11, 12, 13, 14 -> {
            (value as GraphicsLayerScope).clip = false
            Unit
        }
        4 -> {
            (value as GraphicsLayerScope).alpha = 1.0f
            Unit
        }
        6 -> LongMappingLambdas.map(value as Long)
        8 -> LongConversionLambdas.convert(value as Long)
        9 -> (value as LayerState).toString()
        // This ignores the argument: it fades in over 200ms while scaling in from 0.6, and fades
        // out while scaling out to 1.4.
        15 -> (fadeIn(tween(200)) + scaleIn(initialScale = 0.6f)) togetherWith
            (fadeOut(tween(200)) + scaleOut(targetScale = 1.4f))
        16 -> {
            (value as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        17 -> {
            (value as GraphicsLayerScope).rotationZ = 90.0f
            Unit
        }
        18 -> EdgeSnapAnimation.map(value as Long)
        19 -> CancelJoinComponentImpl.reduceState(value as CancelJoinState)
        // Three opcodes share this call, always with 4 as the first argument.
        20, 25, 28 -> GeneralUtilsKt.fraction(4, value as Int)
        21 -> {
            val density = value as Density
            // This shifts up by 8dp rounded to pixels, so density 2.0 gives IntOffset(0, -16).
            IntOffset(0, -with(density) { 8.dp.roundToPx() })
        }
        // The item spans the grid's full line.
        22 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
        // Enter waits 90ms and then runs for 220ms; exit runs for 90ms at once. Both scale from or
        // to 0.98.
        23, 26 -> (fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.98f)) with
            (fadeOut(tween(90)) + scaleOut(tween(90), 0.98f))
        24 -> JoinCampaignComponentImpl.reduceState(value as JoinUiState)
        // Any opcode not listed, negatives included, falls through to the 150ms crossfade below.
        27 -> ReelWizardComponentImpl.reduceState(value as ReelWizardState)
        else -> fadeIn(tween(150)) togetherWith fadeOut(tween(150))
    }

}
