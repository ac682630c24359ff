package com.zalvazo.notapp.core.video.playback

import androidx.media3.common.MediaItem

/** The media item that AndroidVideoPlayer loads for a source: its url, with the MIME type that tells HLS from a plain file. */
object MediaItemFactory {
    fun from(source: PlayerSource): MediaItem {
        val mimeType = when (source) {
            is HlsSource -> "application/x-mpegURL"
            is ProgressiveSource -> source.mimeType ?: "video/mp4"
            else -> null
        }
        return MediaItem.Builder().setUri(source.sourceUrl).setMimeType(mimeType).build()
    }
}
