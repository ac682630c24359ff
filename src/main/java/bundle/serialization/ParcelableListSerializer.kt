/*
 * Round-trips a list of Parcelable through a Bundle as a Parcelable ArrayList under the key
 * carried by the encoder or decoder. Serialize converts the list with MathUtils.toArrayList and
 * writes it with putParcelableArrayList. Deserialize reads the list back with a lookup that
 * depends on the platform version. Any encoder or decoder that is not bundle-backed gets an
 * IllegalArgumentException.
 */
package bundle.serialization

import android.os.Build
import android.os.Parcelable
import android.support.v4.media.session.b_2
import app.util.MathUtils
import bundle.serialization.io.BundleDecoder
import bundle.serialization.io.BundleEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ParcelableListSerializer : KSerializer<List<Parcelable>> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.collections.List<android.os.Parcelable>")

    public override fun serialize(encoder: Encoder, value: List<Parcelable>) {
        if (encoder is BundleEncoder) {
            val bundle = encoder.bundle
            val key = encoder.key
            bundle.putParcelableArrayList(key, MathUtils.toArrayList(value))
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
     * The suppression covers only this method, since the API 34 call below is guarded by the
     * SDK_INT check.
     */
    @Suppress("NewApi")
    public override fun deserialize(decoder: Decoder): ArrayList<Parcelable> {
        return if (decoder is BundleDecoder) {
            val bundle = decoder.bundle
            val key = decoder.key
            (
                if (Build.VERSION.SDK_INT >= 34) {
                    O.a_2.c(bundle, key, Parcelable::class.java)
                } else {
                    // Below API 34 the element type is only a type argument, which generic erasure
                    // leaves unchecked at runtime.
                    bundle.getParcelableArrayList<Parcelable>(key)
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
