/*
 * Reads and writes a Sell value as a structure of three required elements: coinBalance as an Int,
 * and rate and tomanValue as Doubles. The descriptor fixes each element's index. serialize,
 * deserialize and childSerializers all use the same indices 0 to 2 in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wallet

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [Sell].
 */
@OptIn(InternalSerializationApi::class)
public object SellConfigSerializer : GeneratedSerializer<Sell> {
    /**
     * The serial name must stay as it is, since the sealed Route serializer matches subclasses by
     * it; every element here is marked non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zalvazo.notapp.features.wallet.presentation.component.WalletConfig.Sell", this, 3).apply {
        addElement("coinBalance", false)
        addElement("rate", false)
        addElement("tomanValue", false)
    }

    override fun serialize(encoder: Encoder, value: Sell) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.coinBalance)
        output.encodeDoubleElement(descriptor, 1, value.rate)
        output.encodeDoubleElement(descriptor, 2, value.tomanValue)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Sell {
        var bitMask0 = 0
        var coinBalance: Int? = null
        var rate: Double? = null
        var tomanValue: Double? = null

        val input = decoder.beginStructure(descriptor)
        // Formats that promise elements in declaration order read all three straight through; 7 is
        // binary 111, one bit per element.
        if (input.decodeSequentially()) {
            coinBalance = input.decodeIntElement(descriptor, 0)
            rate = input.decodeDoubleElement(descriptor, 1)
            tomanValue = input.decodeDoubleElement(descriptor, 2)
            bitMask0 = 7
        } else {
            // Other formats may give elements in any order, so each index sets its own bit:
            // coinBalance 1, rate 2, tomanValue 4.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        coinBalance = input.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }

                    1 -> {
                        rate = input.decodeDoubleElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }

                    2 -> {
                        tomanValue = input.decodeDoubleElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x00000004
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before the null checks, so a missing field is reported only after the
        // whole structure has been consumed.
        input.endStructure(descriptor)

        // Any element that never arrived is still null here, and the elvis throws with that
        // field's name, so partial input never builds a Sell.
        return Sell(
            coinBalance ?: throw UninitializedPropertyAccessException("Field 'coinBalance' is required, but it was missing"),
            rate ?: throw UninitializedPropertyAccessException("Field 'rate' is required, but it was missing"),
            tomanValue ?: throw UninitializedPropertyAccessException("Field 'tomanValue' is required, but it was missing"),
        )
    }

    /**
     * Element serializers in index order, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            DoubleSerializer,
            DoubleSerializer,
        )
    }
}
