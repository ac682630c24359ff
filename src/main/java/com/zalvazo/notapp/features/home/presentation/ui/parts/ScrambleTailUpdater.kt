/*
 * Keeps the random unrevealed part of the decrypt text matched to the revealed count until the
 * text is fully shown.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Keeps re-randomizing the unrevealed tail until every character has been revealed.
internal suspend fun ScrambleTailUpdater(
    length: Int,
    scrambleIntervalMs: Long,
    revealedCount: MutableIntState,
    scrambleTail: MutableState<String>,
) {
    // With nothing left to scramble, the tail keeps its last value.
    if (revealedCount.intValue >= length) return
    // The tail is refreshed at once so it shrinks with the count. For example, length 5 with 2
    // revealed gives 3 random characters.
    scrambleTail.value = randomScramble(length - revealedCount.intValue)
    while (revealedCount.intValue < length) {
        delay(scrambleIntervalMs)
        scrambleTail.value = randomScramble(length - revealedCount.intValue)
    }
}
