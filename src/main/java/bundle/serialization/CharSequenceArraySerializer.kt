/*
 * Reads an array of CharSequence stored under a single Bundle key. The class is abstract and only
 * its companion members carry logic, which @JvmStatic exposes as static members to Java callers.
 */
package bundle.serialization

import android.support.v4.media.session.b_2
import bundle.serialization.io.BundleDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder

@Suppress("SpellCheckingInspection")
public abstract class CharSequenceArraySerializer :
    KSerializer<Array<CharSequence>> {
    public companion object {
        @JvmStatic
        public val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("kotlin.Array<kotlin.CharSequence>")

        @JvmStatic
        public fun decode(decoder: Decoder): Array<CharSequence> {
            return if (decoder is BundleDecoder) {
                val bundle = decoder.bundle
                val key = decoder.key
                // A missing key makes getCharSequenceArray return null, which sends control to
                // b_2.v(key) instead of returning an empty array.
                bundle.getCharSequenceArray(key) ?: b_2.v(key)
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
