/*
 * Plain-URL media source with an optional MIME type; the URL is reported as the source URL.
 */
package com.zalvazo.notapp.core.video.playback

data class ProgressiveSource(
    val url: String,
    val mimeType: String? = null
) : PlayerSource() {
    override fun toString(): String = "Progressive(url=$url, mimeType=$mimeType)"

    override fun getSourceUrl(): String = url
}
