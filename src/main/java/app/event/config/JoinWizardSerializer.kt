/*
 * Reads and writes a JoinWizard route as a structure of two required elements: eventId at index 0
 * as a Long and eventName at index 1 as a String. The descriptor, childSerializers, deserialize
 * and serialize all rely on those same indices. Decoding tracks in a bit mask which elements
 * arrived and passes the mask to JoinWizard's secondary constructor. That constructor throws a
 * missing-field error unless both bits are set.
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

object JoinWizardSerializer : GeneratedSerializer<JoinWizard> {
    public override val descriptor: SerialDescriptor = run {
        val serialDescriptorForReturn = PluginGeneratedSerialDescriptor("com.zalvazo.notapp.features.event.presentation.component.EventConfig.JoinWizard", this, 2)

        serialDescriptorForReturn.addElement("eventId", false)

        serialDescriptorForReturn.addElement("eventName", false)

        serialDescriptorForReturn
    }

    /**
     * The order must match the addElement calls, since the descriptor looks up each element's
     * serializer by index.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(kotlinx.serialization.internal.LongSerializer, kotlinx.serialization.internal.StringSerializer)
    }

    public override fun deserialize(decoder: Decoder): JoinWizard {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var index = 0
        var loopDone = false
        var eventId = 0L
        var eventName: String? = null

        // Bit 0x1 marks eventId and 0x2 marks eventName. For example, input that holds only
        // eventId ends with seen = 1, and 1 and 3 is 1, not 3, so the constructor throws.
        var seen = 0
        if (composite.decodeSequentially()) {
            eventId = composite.decodeLongElement(descriptor, 0)
            eventName = composite.decodeStringElement(descriptor, 1)
            seen = 0x00000003
        } else {
            while (!loopDone) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> loopDone = true

                    // A repeated key keeps the last value read, and setting the bit again leaves
                    // seen unchanged.
                    0 -> {
                        seen = seen or 0x00000001
                        eventId = composite.decodeLongElement(descriptor, 0)
                    }

                    1 -> {
                        seen = seen or 0x00000002
                        eventName = composite.decodeStringElement(descriptor, 1)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // The arguments follow the constructor's order, eventName before eventId, not the element
        // order.
        return JoinWizard(
            seen,
            eventName,
            eventId
        )
    }

    public override fun serialize(encoder: Encoder, value: JoinWizard) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        composite.encodeLongElement(descriptor, 0, value.eventId)

        composite.encodeStringElement(descriptor, 1, value.eventName)

        composite.endStructure(descriptor)
    }
}
