package media

import com.zalvazo.notapp.core.video.playback.HlsSource
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.ProgressiveSource

/** The source that plays [url]: HLS when the URL names an m3u8 playlist, a progressive file otherwise. */
fun playerSourceOf(url: String): PlayerSource =
    if ("m3u8" in url.trim().lowercase()) HlsSource(url) else ProgressiveSource(url)
