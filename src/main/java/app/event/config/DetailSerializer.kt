/*
 * Reads and writes a Detail route as a structure with one required Long element, eventId. The
 * descriptor names the element and childSerializers supplies its LongSerializer at the matching
 * index. Deserialize and serialize handle the element at that same index. Decoding collects a bit
 * mask of the elements it saw and passes that mask, with the value, to Detail's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.event.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DetailSerializer : GeneratedSerializer<Detail> {
    public override val descriptor: SerialDescriptor = run {
        val serialDescriptorForReturn = PluginGeneratedSerialDescriptor("com.zalvazo.notapp.features.event.presentation.component.EventConfig.Detail", this, 1)

        // Passing false marks eventId as required, and its index 0 is the index every encode and
        // decode call below uses.
        serialDescriptorForReturn.addElement("eventId", false)

        serialDescriptorForReturn
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(kotlinx.serialization.internal.LongSerializer)
    }

    public override fun deserialize(decoder: Decoder): Detail {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var index = 0
        var loopDone = false
        var eventId = 0L

        var seen = 0
        // When the format promises every element in order, eventId is read at once and its bit is
        // set. Otherwise the loop takes indices as they come, so a missing key leaves seen at 0
        // and eventId at 0L.
        if (composite.decodeSequentially()) {
            eventId = composite.decodeLongElement(descriptor, 0)
            seen = 0x00000001
        } else {
            while (!loopDone) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> loopDone = true

                    0 -> {
                        seen = seen or 0x00000001
                        eventId = composite.decodeLongElement(descriptor, 0)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        return Detail(
            seen,
            eventId
        )
    }

    public override fun serialize(encoder: Encoder, value: Detail) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        composite.encodeLongElement(descriptor, 0, value.eventId)

        composite.endStructure(descriptor)
    }
}
