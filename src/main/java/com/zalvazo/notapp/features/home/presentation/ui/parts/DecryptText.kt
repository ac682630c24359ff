/*
 * Renders text that reveals itself one character at a time while the unrevealed part shows random
 * symbols, then reports whether the text equals the expected one. Three state holders are reset
 * whenever the text changes and are shared by three effects: DecryptRevealCoroutine advances the
 * revealed count, ScrambleTailUpdater refreshes the random tail after each count change, and
 * DecryptCompletionNotifier calls back once the count reaches the length.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.zalvazo.notapp.features.campaign.presentation.upload.component.UploadVideoAnimations
import kotlin.random.Random

/**
 * Switches one character between its revealed and hidden looks using the transition from
 * UploadVideoAnimations; during a switch AnimatedContent draws both looks at once.
 */
@Composable
fun AnimatedChar(
    character: Char,
    visible: Boolean,
    style: TextStyle,
    textColor: Long,
    blurRadius: Float,
) {
    AnimatedContent(
        targetState = visible,
        transitionSpec = { UploadVideoAnimations.decryptCharTransform() },
        label = "decrypt_char_state",
    ) { isRevealed ->
        AnimatedCharContent(
            isRevealed = isRevealed,
            character = character,
            style = style,
            textColor = textColor,
            blurRadius = blurRadius,
        )
    }
}

@Composable
fun DecryptText(
    text: String,
    expectedText: String,
    modifier: Modifier,
    style: TextStyle,
    fontSizeEm: Float = 0.4f,
    scrambleIntervalMs: Long = 80L,
    revealIntervalMs: Long = 2500L,
    charSpacing: Dp = 2.dp,
    onDecrypted: (Boolean) -> Unit,
) {
    val length = text.length
    // These are keyed on text, so a new text starts again with zero revealed, a fresh tail and no
    // result reported. expectedText is not a key, so changing only that does not clear
    // hasReportedDone.
    val revealedCount = remember(text) { mutableIntStateOf(0) }
    val scrambleTail = remember(text) { mutableStateOf(randomScramble(length)) }
    val hasReportedDone = remember(text) { mutableStateOf(false) }

    LaunchedEffect(text, length) {
        DecryptRevealCoroutine(
            length,
            revealIntervalMs,
            hasReportedDone,
            revealedCount,
            scrambleTail,
        )
    }
    // This effect restarts on every count change, which cancels the previous updater and shrinks
    // the tail to the remaining characters straight away.
    LaunchedEffect(revealedCount.intValue, length, text) {
        ScrambleTailUpdater(
            length,
            scrambleIntervalMs,
            revealedCount,
            scrambleTail,
        )
    }
    // This effect also restarts on each count change. The notifier acts only once the count
    // reaches length, and its flag blocks any repeat call.
    LaunchedEffect(revealedCount.intValue, length, text, expectedText) {
        DecryptCompletionNotifier(
            length,
            onDecrypted,
            text,
            expectedText,
            revealedCount,
            hasReportedDone,
        )
    }

    val size = fontSizeEm.em
    // Left-to-right layout keeps the characters in index order even under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        DecryptTextContent(
            modifier,
            text,
            style,
            size,
            charSpacing,
            revealedCount,
            scrambleTail,
        )
    }
}

fun randomScramble(length: Int): String {
    // A zero or negative length gives an empty tail. Otherwise each of the length characters is
    // drawn on its own from the pool below.
    if (length <= 0) return ""
    val chars = "!@#\$%^&*()_+-=[]{}|;:,.<>?/~`0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    val sb = StringBuilder(length)
    repeat(length) {
        sb.append(chars[Random.nextInt(chars.length)])
    }
    return sb.toString()
}
