/*
 * Disposal result for a Compose DisposableEffect that casts the untyped target according to an
 * integer kind and then releases it. Kinds 0 and 4 release the AndroidVideoPlayer held in a player
 * state. Kinds 1 and 3 cancel a Job held in state and then null it. Kind 2 detaches a PlayerView
 * from its player and drops the view. Any other kind treats target itself as an
 * AndroidVideoPlayer.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import kotlinx.coroutines.Job

// Releases what [target] holds; [kind] tells which resource that is.
internal class BubbleDisposer(
    private val target: Any,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ((target as MutableState<PlayerListener?>).value as AndroidVideoPlayer?)?.release()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val cancelJob = target as MutableState<Job?>
                cancelJob.value?.cancel()
                cancelJob.value = null
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val view = target as MutableState<PlayerView?>
                // Clearing the view's player before dropping the view leaves the view with no
                // reference to the player.
                view.value?.player = null
                view.value = null
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val loading = target as MutableState<Job?>
                loading.value?.cancel()
                loading.value = null
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                ((target as MutableState<PlayerListener?>).value as AndroidVideoPlayer?)?.release()
            }

            else -> (target as AndroidVideoPlayer).release()
        }
    }
}
