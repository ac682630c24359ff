/*
 * HLS stream source; its URL doubles as the reported source URL.
 */
package com.zalvazo.notapp.core.video.playback

data class HlsSource(
    val url: String
) : PlayerSource() {
    override fun toString(): String = "Hls(url=$url)"

    override fun getSourceUrl(): String = url
}
