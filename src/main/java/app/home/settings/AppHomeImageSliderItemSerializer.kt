/*
 * Converts AppHomeImageSliderItem to and from a structure of three required elements: an Int id,
 * then the strings link and url. The descriptor fixes each element's index, and childSerializers,
 * deserialize and serialize all rely on those same indices. Decoding records which elements
 * arrived in a bit mask and rejects input missing any of them.
 */
package app.home.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AppHomeImageSliderItemSerializer : GeneratedSerializer<AppHomeImageSliderItem> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zalvazo.notapp.core.domain.settings.AppHomeImageSliderItem",
        this, 3
    ).apply {
        addElement("id", isOptional = false)
        addElement("link", isOptional = false)
        addElement("url", isOptional = false)
    }

    /**
     * Order must follow the descriptor indices: 0 is the Int id, 1 is link and 2 is url.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): AppHomeImageSliderItem {
        val composite = decoder.beginStructure(descriptor)
        var id = 0
        var link: String? = null
        var url: String? = null
        // bit mask of the elements that were read
        var seen = 0

        // Sequential formats give the elements in declared order, so all three are read directly
        // and the mask is set to 7 (1 or 2 or 4).
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            link = composite.decodeStringElement(descriptor, 1)
            url = composite.decodeStringElement(descriptor, 2)
            seen = 7
        } else {
            // Otherwise elements may arrive in any order, and each one sets its own bit: url then
            // id gives seen = 4 or 1 = 5.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        link = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        url = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // all three elements are required
        if ((seen and 7) != 7) {
            // With seen = 5, bit 2 (link) is clear, so this throws a missing-field error before
            // the !! below.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // link and url cannot be null here because their bits passed the mask check.
        return AppHomeImageSliderItem(id, link!!, url!!)
    }

    /**
     * Writes every element in index order; none is optional, so none is skipped.
     */
    override fun serialize(encoder: Encoder, value: AppHomeImageSliderItem) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.link)
        composite.encodeStringElement(descriptor, 2, value.url)
        composite.endStructure(descriptor)
    }
}
