/*
 * Stores and reads a Serializable or Parcelable value directly in an Android Bundle, with the id
 * choosing the kind: 0 for Serializable and 1 for Parcelable. The descriptor is a class descriptor
 * with no elements, because nothing is written field by field through the format. Instead, each
 * method takes the bundle and key from a BundleEncoder or BundleDecoder and calls the matching
 * Bundle method. Any other encoder or decoder gets an IllegalArgumentException.
 */
package bundle.serialization

import android.os.Build
import android.os.Parcelable
import android.support.v4.media.session.b_2
import bundle.serialization.io.BundleDecoder
import bundle.serialization.io.BundleEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.io.Serializable

@Suppress("NewApi")
public abstract class BundleObjectSerializer(public val id: Int) :
    KSerializer<Any> {
    public final override val descriptor: SerialDescriptor = when (id) {
        1 -> buildClassSerialDescriptor("android.os.Parcelable")

        else -> buildClassSerialDescriptor("java.io.Serializable")
    }

    public final override fun deserialize(decoder: Decoder): Any = when (id) {
        0 -> decodeSerializable(decoder)

        else -> decodeParcelable(decoder)
    }

    /**
     * The cast runs before the encoder is checked, so a value that does not implement the chosen
     * interface throws ClassCastException rather than IllegalArgumentException.
     */
    public final override fun serialize(encoder: Encoder, value: Any) {
        when (id) {
            0 -> encodeSerializable(encoder, value as Serializable)

            else -> encodeParcelable(encoder, value as Parcelable)
        }
    }

    public open fun decodeParcelable(decoder: Decoder): Parcelable = if (decoder is BundleDecoder) {
        val bundle = decoder.bundle
        val key = decoder.key
        // The result of b_2.n is cast to a nullable Parcelable, so only a null result reaches
        // b_2.v(key).
        b_2.n(bundle, key, Parcelable::class.java) as Parcelable? ?: b_2.v(key)
    } else {
        throw IllegalArgumentException(
            app.util.unsupportedDecodeMessage(
                descriptor.serialName,
                decoder,
            ).toString(),
        )
    }

    public open fun decodeSerializable(decoder: Decoder): Serializable = if (decoder is BundleDecoder) {
        val bundle = decoder.bundle
        val key = decoder.key
        val type = Serializable::class.java
        (
            if (Build.VERSION.SDK_INT >= 34) {
                // On API 34 and above the type is handed to the lookup, and the NewApi suppression
                // on the class depends on this version check.
                O.a_2.d(bundle, key, type)
            } else {
                // Older platforms cannot filter by type, so check it here
                bundle.getSerializable(key)?.takeIf { type.isInstance(it) }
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

    public open fun encodeParcelable(encoder: Encoder, value: Parcelable) {
        if (encoder is BundleEncoder) {
            val bundle = encoder.bundle
            val key = encoder.key
            bundle.putParcelable(key, value)
        } else {
            // The encode message helper takes the encoder first and the serial name second, the
            // reverse of the argument order used by the decode helper.
            throw IllegalArgumentException(
                app.util.unsupportedEncodeMessage(
                    encoder,
                    descriptor.serialName,
                ).toString(),
            )
        }
    }

    public open fun encodeSerializable(encoder: Encoder, value: Serializable) {
        if (encoder is BundleEncoder) {
            val bundle = encoder.bundle
            val key = encoder.key
            bundle.putSerializable(key, value)
        } else {
            throw IllegalArgumentException(
                app.util.unsupportedEncodeMessage(
                    encoder,
                    descriptor.serialName,
                ).toString(),
            )
        }
    }
}
