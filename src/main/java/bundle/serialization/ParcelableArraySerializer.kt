/*
 * Reads an array of Parcelable from the bundle key of a BundleDecoder and picks the Bundle lookup
 * by platform version. The abstract class keeps its descriptor and decode in a static companion,
 * and any other decoder is rejected with an IllegalArgumentException.
 */
package bundle.serialization

import android.os.Build
import android.os.Parcelable
import android.support.v4.media.session.b_2
import bundle.serialization.io.BundleDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder

@Suppress("NewApi")
public abstract class ParcelableArraySerializer :
    KSerializer<Array<Parcelable>> {
    public companion object {
        @JvmStatic
        public val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("kotlin.Array<android.os.Parcelable>")

        @JvmStatic
        public fun decode(decoder: Decoder): Array<Parcelable> {
            return if (decoder is BundleDecoder) {
                val bundle = decoder.bundle
                val key = decoder.key
                (
                    if (Build.VERSION.SDK_INT >= 34) {
                        // From API 34 the lookup takes the element class, and its result is cast
                        // to a nullable Array<Parcelable> so that a null still falls through to
                        // b_2.v(key).
                        O.a_2.b(bundle, key, Parcelable::class.java) as Array<Parcelable>?
                    } else {
                        bundle.getParcelableArray(key)
                    }
                    ) ?: b_2.v(key)
            } else {
                throw IllegalArgumentException(
                    app.util.unsupportedDecodeMessage(
                        descriptor.serialName,
                        decoder,
                    ).toString(),
                )
            }
        }
    }
}
