/*
 * Runs a reveal that counts revealedCount up from zero to length at an even pace. It first resets
 * the done flag and seeds a fresh random scramble tail.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DecryptRevealCoroutine(length: Int, decryptDurationMs: Long, hasReportedDone: MutableState<Boolean>, revealedCount: MutableIntState, scrambleTail: MutableState<String>) {
    hasReportedDone.value = false
    revealedCount.intValue = 0
    scrambleTail.value = randomScramble(length)
    // For example, length 8 over 800 ms gives 100 ms per step. A length of 0 divides by 1, and the
    // loop below never runs.
    val delayMs = decryptDurationMs / if (length > 0) length else 1
    while (revealedCount.intValue < length) {
        delay(delayMs)
        revealedCount.intValue += 1
    }
    delay(100L)
    revealedCount.intValue = length
}
