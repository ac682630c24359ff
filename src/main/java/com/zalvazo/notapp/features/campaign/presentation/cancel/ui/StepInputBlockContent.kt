package com.zalvazo.notapp.features.campaign.presentation.cancel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Modifier
import attachment.FilePicked
import app.login.AvatarPicked
import app.focus.AfterJoinBlock
import app.focus.AskJoinBlock
import cancelstep.afterCancelBlock
import cancelstep.askCancelBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.SurveyInputLambda
import connectstep.ConnectProfileBlock
import app.compose.lambda.AskWhatToEditBlock
import joinstep.AfterJoinEventBlock
import joinstep.AskJoinEventBlock
import invitestep.EnterInviteBlock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import app.ui.stepblock.AfterReelBlock

/** Animated content of the cancel wizard's first step. */
fun askCancelContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onFirst = remember(onEvent) { a_2(onEvent, 3) }
    val onSecond = remember(onEvent) { a_2(onEvent, 4) }
    askCancelBlock(onFirst, onSecond, Modifier.fillMaxSize())
}

/** Animated content of the cancel wizard's second step. */
fun afterCancelContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onAction = remember(onEvent) { a_2(onEvent, 2) }
    afterCancelBlock(Modifier.fillMaxSize(), onAction)
}

/** Animated content of the campaign join wizard's first step. */
fun askJoinContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onFirst = remember(onEvent) { a_2(onEvent, 5) }
    val onSecond = remember(onEvent) { a_2(onEvent, 6) }
    AskJoinBlock(onFirst, onSecond, Modifier.fillMaxSize())
}

/** Animated content of the campaign join wizard's second step. */
fun afterJoinContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onAction = remember(onEvent) { a_2(onEvent, 7) }
    AfterJoinBlock(Modifier.fillMaxSize(), onAction)
}

/** Animated content of the reel wizard step. */
fun afterReelContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onFirst = remember(onEvent) { a_2(onEvent, 11) }
    val onSecond = remember(onEvent) { a_2(onEvent, 12) }
    AfterReelBlock(onFirst, onSecond, Modifier.fillMaxSize())
}

/** Animated content of the event join wizard's first step. */
fun askJoinEventContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onFirst = remember(onEvent) { a_2(onEvent, 13) }
    val onSecond = remember(onEvent) { a_2(onEvent, 14) }
    AskJoinEventBlock(onFirst, onSecond, Modifier.fillMaxSize())
}

/** Animated content of the event join wizard's second step. */
fun afterJoinEventContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onAction = remember(onEvent) { a_2(onEvent, 15) }
    AfterJoinEventBlock(Modifier.fillMaxSize(), onAction)
}

/** Animated content of the invite entering step. */
fun enterInviteContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onAction = remember(onEvent) { a_2(onEvent, 18) }
    EnterInviteBlock(Modifier.fillMaxSize(), onAction)
}

/** Wraps a picked file into an [AvatarPicked] event. */
fun avatarPickedHandler(onEvent: (AvatarPicked) -> Unit): (String, String, ByteArray) -> Unit =
    { name, mime, bytes ->
        onEvent(AvatarPicked(bytes, name, mime))
    }

/** Animated content of the profile connect step. */
fun connectProfileContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onFirst = remember(onEvent) { SurveyInputLambda(onEvent, 5) }
    val onSecond = remember(onEvent) { SurveyInputLambda(onEvent, 6) }
    ConnectProfileBlock(onFirst, onSecond, null)
}

/** Animated content of the profile edit step. */
fun askWhatToEditContent(onEvent: (Any?) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onFirst = remember(onEvent) { SurveyInputLambda(onEvent, 15) }
    val onSecond = remember(onEvent) { SurveyInputLambda(onEvent, 16) }
    val onThird = remember(onEvent) { SurveyInputLambda(onEvent, 17) }
    val onFourth = remember(onEvent) { SurveyInputLambda(onEvent, 7) }
    val onFifth = remember(onEvent) { SurveyInputLambda(onEvent, 8) }
    AskWhatToEditBlock(onFirst, onSecond, onThird, onFourth, onFifth, Modifier.fillMaxSize())
}

/** Wraps a picked file into a [FilePicked] event. */
fun filePickedHandler(onEvent: (FilePicked) -> Unit): (String, String, ByteArray) -> Unit =
    { name, mime, bytes ->
        onEvent(FilePicked(bytes, name, mime))
    }

/** Adapts a cause-only cancellation callback to the (cause, value, context) form. */
fun cancellationHandler(onCancellation: (Throwable) -> Unit): (Throwable, Any?, CoroutineContext) -> Any? =
    { cause, value, context ->
        CancellableContinuationImpl.a(onCancellation, cause, value, context)
    }
