/*
 * Converts SurveyDefinition to and from kotlinx.serialization formats through a six-element
 * descriptor, where indices 0 to 5 are id, version, video_url, title, intro and questions.
 * Deserialization reads the elements either in fixed order or by index, records which ones arrived
 * in the bitmask seen, and rejects input that lacks a required field. Serialization writes the
 * required fields unconditionally and leaves out an optional field that holds its default, unless
 * the format asks for defaults. All paths share the questions serializer from slot 5 of
 * SurveyDefinition.lazySerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.noting.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SurveyDefinitionSerializer : GeneratedSerializer<SurveyDefinition> {
    /**
     * The second addElement argument marks an element as optional. Only video_url and questions
     * are optional, which matches the two constructor defaults.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zalvazo.notapp.features.noting.domain.model.SurveyDefinition",
        this,
        6,
    ).apply {
        addElement("id", false)
        addElement("version", false)
        addElement("video_url", true)
        addElement("title", false)
        addElement("intro", false)
        addElement("questions", true)
    }

    /**
     * Entries follow the descriptor indices. Element 2 is nullable, and element 5 reuses the
     * shared lazy list serializer, so that serializer is built only once.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = SurveyDefinition.lazySerializers
        return arrayOf(
            Long.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            lazySerializers[5]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): SurveyDefinition {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = SurveyDefinition.lazySerializers
        // Bit i of seen is set when element i is decoded; for example, id sets 1 and intro sets
        // 0x10.
        var seen = 0
        var id = 0L
        var version = 0
        var videoUrl: String? = null
        var title: String? = null
        var intro: String? = null
        var questions: List<SurveyQuestion>? = null

        // When the format promises every element in index order, all six elements are read
        // directly without looking up indices.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeLongElement(descriptor, 0)
            version = compositeDecoder.decodeIntElement(descriptor, 1)
            videoUrl = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                null,
            )
            title = compositeDecoder.decodeStringElement(descriptor, 3)
            intro = compositeDecoder.decodeStringElement(descriptor, 4)
            questions = compositeDecoder.decodeSerializableElement(
                descriptor,
                5,
                lazySerializers[5]!!.value as DeserializationStrategy<List<SurveyQuestion>>,
                null,
            )
            // 63 sets all six bits, because sequential decoding reads every element.
            seen = 63
        } else {
            var decodingElements = true
            while (decodingElements) {
                // A repeated index overwrites the earlier value. Any result other than DECODE_DONE
                // or an index from 0 to 5 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decodingElements = false
                    0 -> {
                        id = compositeDecoder.decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        version = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The value read so far is passed in as the previous value, so a format
                        // that merges repeated elements can build on it.
                        videoUrl = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            videoUrl,
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        title = compositeDecoder.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        intro = compositeDecoder.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        questions = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            5,
                            lazySerializers[5]!!.value as DeserializationStrategy<List<SurveyQuestion>>,
                            questions,
                        )
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // id, version, title and intro are required
        if ((seen and 27) != 27) {
            // 27 is 1+2+8+16, the bits for id, version, title and intro. For example, seen =
            // 1|2|0x10 = 19 lacks title's 8, so decoding fails here.
            throwMissingFieldException(seen, 27, descriptor)
        }
        // title and intro are non-null here because their bits passed the check, and absent
        // questions fall back to an empty list.
        return SurveyDefinition(
            id = id,
            version = version,
            videoUrl = videoUrl,
            title = title!!,
            intro = intro!!,
            questions = questions ?: emptyList(),
        )
    }

    override fun serialize(encoder: Encoder, value: SurveyDefinition) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = SurveyDefinition.lazySerializers
        compositeEncoder.encodeLongElement(descriptor, 0, value.id)
        compositeEncoder.encodeIntElement(descriptor, 1, value.version)
        // A null videoUrl is left out unless the format is set to encode defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.videoUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.videoUrl,
            )
        }
        compositeEncoder.encodeStringElement(descriptor, 3, value.title)
        compositeEncoder.encodeStringElement(descriptor, 4, value.intro)
        // An empty questions list equals emptyList() under List equality, whatever its
        // implementation, so it is left out unless defaults are encoded.
        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
            value.questions != emptyList<Any>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                5,
                lazySerializers[5]!!.value as SerializationStrategy<List<Any>>,
                value.questions,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
