/*
 * Stores one CharSequence under the bundle key of a BundleEncoder and reads it back from a
 * BundleDecoder, rejecting any other encoder or decoder with an IllegalArgumentException. Its
 * descriptor has no elements, so the value never goes through the format's primitive encoding
 * calls.
 */
package bundle.serialization

import android.support.v4.media.session.b_2
import bundle.serialization.io.BundleDecoder
import bundle.serialization.io.BundleEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object CharSequenceSerializer : KSerializer<CharSequence> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.CharSequence")

    public override fun serialize(encoder: Encoder, value: CharSequence) {
        if (encoder is BundleEncoder) {
            val bundle = encoder.bundle
            val key = encoder.key
            bundle.putCharSequence(key, value)
        } else {
            throw IllegalArgumentException(
                app.util.unsupportedEncodeMessage(
                    encoder,
                    descriptor.serialName,
                ).toString(),
            )
        }
    }

    public override fun deserialize(decoder: Decoder): CharSequence {
        return if (decoder is BundleDecoder) {
            val bundle = decoder.bundle
            val key = decoder.key
            // A null from getCharSequence, whether the key is absent or a null was stored, is
            // routed to b_2.v(key), while an empty string is returned as it is.
            bundle.getCharSequence(key) ?: b_2.v(key)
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
