/*
 * Loads a player with a new source only when the source changes; a null source pauses the player
 * and forgets the last source.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource

internal suspend fun LastSourceEffect(
    source: PlayerSource?,
    videoPlayer: PlayerListener,
    lastSource: MutableState<PlayerSource?>
){
    if(source == null){
        (videoPlayer as AndroidVideoPlayer).pause()
        lastSource.value = null
        return
    }
    // A source equal to the remembered one does not reload.
    if(lastSource.value == source) return
    (videoPlayer as AndroidVideoPlayer).load(source)
    lastSource.value = source
}
