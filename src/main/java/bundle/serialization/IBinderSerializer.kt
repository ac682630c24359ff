/*
 * Reads an IBinder from the bundle key held by a BundleDecoder, and none of its members encode
 * one. The logic sits in static companion members of an abstract class, so callers reach it
 * without an instance.
 */
package bundle.serialization

import android.os.IBinder
import android.support.v4.media.session.b_2
import bundle.serialization.io.BundleDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder

public abstract class IBinderSerializer :
    KSerializer<IBinder> {
    public companion object {
        @JvmStatic
        public val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.os.IBinder")

        @JvmStatic
        public fun decode(decoder: Decoder): IBinder {
            return if (decoder is BundleDecoder) {
                val bundle = decoder.bundle
                val key = decoder.key
                // getBinder returns null when nothing is stored under the key, and only then is
                // b_2.v(key) called.
                bundle.getBinder(key) ?: b_2.v(key)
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
