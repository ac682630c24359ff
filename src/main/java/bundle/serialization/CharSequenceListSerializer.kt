/*
 * Writes and reads a list of CharSequence as a CharSequence ArrayList under the key carried by a
 * BundleEncoder or BundleDecoder. Serialize passes the list through MathUtils.toArrayList because
 * the Bundle method accepts only an ArrayList. Deserialize returns the ArrayList it gets back,
 * which still satisfies the declared List type.
 */
package bundle.serialization

import android.support.v4.media.session.b_2
import app.util.MathUtils
import bundle.serialization.io.BundleDecoder
import bundle.serialization.io.BundleEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object CharSequenceListSerializer : KSerializer<List<CharSequence>> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.collections.List<kotlin.CharSequence>")

    public override fun serialize(encoder: Encoder, value: List<CharSequence>) {
        if (encoder is BundleEncoder) {
            val bundle = encoder.bundle
            val key = encoder.key
            bundle.putCharSequenceArrayList(key, MathUtils.toArrayList(value))
        } else {
            throw IllegalArgumentException(
                app.util.unsupportedEncodeMessage(
                    encoder,
                    descriptor.serialName,
                ).toString(),
            )
        }
    }

    /**
     * Kotlin allows this override to narrow the return type to ArrayList, so code that holds this
     * object directly gets the concrete list type.
     */
    public override fun deserialize(decoder: Decoder): ArrayList<CharSequence> {
        return if (decoder is BundleDecoder) {
            val bundle = decoder.bundle
            val key = decoder.key
            bundle.getCharSequenceArrayList(key) ?: b_2.v(key)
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
