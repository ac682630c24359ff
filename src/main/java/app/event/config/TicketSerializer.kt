/*
 * Reads and writes a Ticket route as a structure with one required element, args, whose contents
 * are handled by the EventTicketArgs serializer. The descriptor declares the element, and
 * childSerializers exposes that nested serializer at index 0. Serialize and deserialize handle it
 * at the same index. Decoding records in seen whether args arrived and passes both to Ticket's
 * secondary constructor, which throws a missing-field error when the bit is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.event.config

import app.eventticket.EventTicketArgs
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TicketSerializer : GeneratedSerializer<Ticket> {
    public override val descriptor: SerialDescriptor = run {
        val serialDescriptorForReturn = PluginGeneratedSerialDescriptor("com.zalvazo.notapp.features.event.presentation.component.EventConfig.Ticket", this, 1)

        serialDescriptorForReturn.addElement("args", false)

        serialDescriptorForReturn
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(EventTicketArgs.serializer())
    }

    public override fun deserialize(decoder: Decoder): Ticket {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var index = 0
        var loopDone = false
        var seen = 0
        var args: EventTicketArgs? = null

        // In sequential mode args is always present, so seen is set to 1 directly and there is no
        // earlier value to merge with.
        if (composite.decodeSequentially()) {
            args = composite.decodeSerializableElement(descriptor, 0, EventTicketArgs.serializer(), null)
            seen = 0x00000001
        } else {
            // Keys may arrive in any order until DECODE_DONE, and any index other than 0 throws
            // UnknownFieldException.
            while (!loopDone) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> loopDone = true

                    0 -> {
                        seen = seen or 0x00000001
                        // The earlier args is passed as the previous value, so a repeated key
                        // can build on it instead of starting fresh.
                        args = composite.decodeSerializableElement(descriptor, 0, EventTicketArgs.serializer(), args)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // For example, input without args leaves seen = 0, and 0 and 1 is 0, so the constructor
        // throws before it reaches args!!.
        return Ticket(
            seen,
            args
        )
    }

    public override fun serialize(encoder: Encoder, value: Ticket) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        composite.encodeSerializableElement(descriptor, 0, EventTicketArgs.serializer(), value.args)

        composite.endStructure(descriptor)
    }
}
