// Stand-in for coil-gif's GifDecoder (coil-gif is served only as an Android AAR): decodes GIF
// images by handing them on to coil3's own Skia decoder on the JVM, which gives the first frame.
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

class GifDecoder(
    private val source: ImageSource,
    private val options: Options,
) : Decoder {
    override suspend fun decode(): DecodeResult? = SkiaImageDecoder(source, options).decode()

    /** Takes GIF sources only; others are left to the next decoder. */
    class Factory : Decoder.Factory {
        override fun create(result: SourceFetchResult, options: Options, imageLoader: ImageLoader): Decoder? =
            if (isGif(result.source.source())) GifDecoder(result.source, options) else null
    }
}

internal fun isGif(source: BufferedSource): Boolean =
    source.rangeEquals(0, "GIF87a".encodeUtf8()) || source.rangeEquals(0, "GIF89a".encodeUtf8())
