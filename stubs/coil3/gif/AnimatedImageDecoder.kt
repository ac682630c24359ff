// Stand-in for coil-gif's AnimatedImageDecoder (coil-gif is served only as an Android AAR; the
// original decodes through the platform's ImageDecoder): decodes GIF and animated WebP images by
// handing them on to coil3's own Skia decoder on the JVM, which gives the first frame.
package coil3.gif

import coil3.ImageLoader
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.decode.ImageSource
import coil3.decode.SkiaImageDecoder
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

class AnimatedImageDecoder(
    private val source: ImageSource,
    private val options: Options,
) : Decoder {
    override suspend fun decode(): DecodeResult? = SkiaImageDecoder(source, options).decode()

    /** Takes animated sources only (GIF, animated WebP); others are left to the next decoder. */
    class Factory : Decoder.Factory {
        override fun create(result: SourceFetchResult, options: Options, imageLoader: ImageLoader): Decoder? {
            val bytes = result.source.source()
            return if (isGif(bytes) || isAnimatedWebP(bytes)) AnimatedImageDecoder(result.source, options) else null
        }
    }
}

// A WebP file is a RIFF container; an animated one starts with an extended ("VP8X") header whose
// flags byte (offset 20) has the animation bit (0x02) set.
private fun isAnimatedWebP(source: BufferedSource): Boolean =
    source.rangeEquals(0, "RIFF".encodeUtf8()) &&
        source.rangeEquals(8, "WEBPVP8X".encodeUtf8()) &&
        source.request(21) &&
        (source.buffer[20].toInt() and 0x02) != 0
