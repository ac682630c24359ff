package com.zalvazo.notapp.core.video.playback

data class ProgressiveSource(
    override val url: String,
    val mimeType: String? = null
) : PlayerSource() {
    override fun toString(): String = "Progressive(url=$url, mimeType=$mimeType)"
}
