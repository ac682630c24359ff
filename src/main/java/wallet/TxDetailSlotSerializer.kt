/*
 * Reads and writes a TransactionDetailConfig as a structure of eight elements. id, type and
 * coinBalance are required, while the five transaction fields are nullable and optional. serialize
 * skips an optional element whose value is null unless the format asks for defaults. deserialize
 * leaves any absent optional element null and throws for an absent required one. The descriptor,
 * both methods and childSerializers share the element indices 0 to 7.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wallet

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [TransactionDetailConfig].
 */
@OptIn(InternalSerializationApi::class)
public object TxDetailSlotSerializer : GeneratedSerializer<TransactionDetailConfig> {
    /**
     * The second argument marks an element as optional, so elements 3 to 7 may be missing from
     * input; the sealed slot serializer uses the serial name to pick this subclass.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zalvazo.notapp.features.wallet.presentation.component.WalletSlotConfig.TxDetail", this, 8).apply {
        addElement("id", false)
        addElement("type", false)
        addElement("coinBalance", false)
        addElement("transactionCoin", true)
        addElement("transactionCreatedAt", true)
        addElement("transactionDescription", true)
        addElement("transactionStatus", true)
        addElement("transactionTitle", true)
    }

    /**
     * Required elements are always written, in index order.
     */
    override fun serialize(encoder: Encoder, value: TransactionDetailConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.type)
        output.encodeIntElement(descriptor, 2, value.coinBalance)
        // Each optional element is written when the format wants defaults or the value is
        // non-null. For example, a null transactionCoin with defaults off leaves no element 3 in
        // the output, and reading it back gives null again.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.transactionCoin != null) {
            output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.transactionCoin)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.transactionCreatedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.transactionCreatedAt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.transactionDescription != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.transactionDescription)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.transactionStatus != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.transactionStatus)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.transactionTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.transactionTitle)
        }
        output.endStructure(descriptor)
    }

    /**
     * Each element starts as null and is filled in as it is read, and the mask gets one bit per
     * index.
     */
    override fun deserialize(decoder: Decoder): TransactionDetailConfig {
        var bitMask0 = 0
        var id: Int? = null
        var type: String? = null
        var coinBalance: Int? = null
        var transactionCoin: Int? = null
        var transactionCreatedAt: Long? = null
        var transactionDescription: String? = null
        var transactionStatus: String? = null
        var transactionTitle: String? = null

        val input = decoder.beginStructure(descriptor)
        // In sequential mode all eight elements are read in order, so every bit of 0xFF is set;
        // null is passed because there is no earlier value.
        if (input.decodeSequentially()) {
            id = input.decodeIntElement(descriptor, 0)
            type = input.decodeStringElement(descriptor, 1)
            coinBalance = input.decodeIntElement(descriptor, 2)
            transactionCoin = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, null)
            transactionCreatedAt = input.decodeNullableSerializableElement(descriptor, 4, LongSerializer, null)
            transactionDescription = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            transactionStatus = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            transactionTitle = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            bitMask0 = 0xFF
        } else {
            // Otherwise the format names each element by its index, in any order, until
            // DECODE_DONE.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = input.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }

                    1 -> {
                        type = input.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }

                    2 -> {
                        coinBalance = input.decodeIntElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x00000004
                    }

                    3 -> {
                        // The value read so far is handed over as the previous value, so a
                        // repeated element is decoded with that earlier value available.
                        transactionCoin = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, transactionCoin)
                        bitMask0 = bitMask0 or 0x00000008
                    }

                    4 -> {
                        transactionCreatedAt = input.decodeNullableSerializableElement(descriptor, 4, LongSerializer, transactionCreatedAt)
                        bitMask0 = bitMask0 or 0x00000010
                    }

                    5 -> {
                        transactionDescription = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, transactionDescription)
                        bitMask0 = bitMask0 or 0x00000020
                    }

                    6 -> {
                        transactionStatus = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, transactionStatus)
                        bitMask0 = bitMask0 or 0x00000040
                    }

                    7 -> {
                        transactionTitle = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, transactionTitle)
                        bitMask0 = bitMask0 or 0x00000080
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the required checks, so every element present has been
        // read by then.
        input.endStructure(descriptor)

        // A missing id, type or coinBalance throws with the field's name, and the optional fields
        // pass through as null when absent.
        return TransactionDetailConfig(
            id = id ?: throw UninitializedPropertyAccessException("Field 'id' is required, but it was missing"),
            type = type ?: throw UninitializedPropertyAccessException("Field 'type' is required, but it was missing"),
            coinBalance = coinBalance ?: throw UninitializedPropertyAccessException("Field 'coinBalance' is required, but it was missing"),
            transactionCoin = transactionCoin,
            transactionCreatedAt = transactionCreatedAt,
            transactionDescription = transactionDescription,
            transactionStatus = transactionStatus,
            transactionTitle = transactionTitle,
        )
    }

    /**
     * Element serializers by index; the nullable wrappers at 3 to 7 match the optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }
}
