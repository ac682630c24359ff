/*
 * Reads and writes AppSettings with kotlinx.serialization, using an 11-element descriptor whose
 * index order every method relies on. Decoding reads elements either in one fixed pass or by index
 * in any order, and records each one read as a bit in a mask that goes to the AppSettings
 * constructor with the values. Encoding always writes the first two elements and writes the rest
 * only when they differ from their defaults or the format asks for defaults. The three list
 * elements use serializers taken from AppSettings.childSerializers, so decoding, encoding and
 * childSerializers resolve the same ones. The file-level suppression allows the internal
 * serializer classes imported here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.settings

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Opts in because GeneratedSerializer, PluginGeneratedSerialDescriptor and the primitive
 * serializers come from the library's internal package.
 */
@OptIn(InternalSerializationApi::class)
object AppSettingsSerializer : GeneratedSerializer<AppSettings> {
    /**
     * The order of addElement calls fixes each element's index, and deserialize, serialize and
     * childSerializers all use these same indices; the count of 11 must equal the number of
     * elements added.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zalvazo.notapp.core.domain.settings.AppSettings", this, 11).apply {
            // The second argument says whether an element is optional, so only minimumValidVersion
            // and updateUrl are required in the input.
            addElement("minimumValidVersion", false)
            addElement("updateUrl", false)
            addElement("gateway", true)
            addElement("defaultCitySlug", true)
            addElement("selectedCitySlug", true)
            addElement("seenOnboardingIds", true)
            addElement("citiesSignature", true)
            addElement("shouldAutoShowCityPicker", true)
            addElement("homeNotingAccessGrantedShown", true)
            addElement("cities", true)
            addElement("homeComponents", true)
        }

    /**
     * The list serializers come back untyped and are cast here without a runtime check, so entries
     * 5, 9 and 10 must really handle the list types named in the casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AppSettings {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Entries are unwrapped with .value before use, and indices 5, 9 and 10 line up with the
        // descriptor's list elements.
        val childSerializers = AppSettings.childSerializers
        // Bit mask of the elements read; the constructor fills in defaults and rejects missing required elements
        var seen = 0
        var minimumValidVersion = 0
        var updateUrl: String? = null
        var gateway: String? = null
        var defaultCitySlug: String? = null
        var selectedCitySlug: String? = null
        var seenOnboardingIds: List<String>? = null
        var citiesSignature: String? = null
        var shouldAutoShowCityPicker = false
        var homeNotingAccessGrantedShown = false
        var cities: List<AppCity>? = null
        var homeComponents: List<AppHomeComponent>? = null

        // When the format promises every element in descriptor order, all 11 are read in one pass
        // with no index lookups, so none can be missing.
        if (composite.decodeSequentially()) {
            minimumValidVersion = composite.decodeIntElement(descriptor, 0)
            updateUrl = composite.decodeStringElement(descriptor, 1)
            gateway = composite.decodeStringElement(descriptor, 2)
            // No earlier value exists in this single pass, so null is passed as the previous
            // value.
            defaultCitySlug = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            selectedCitySlug = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            seenOnboardingIds = composite.decodeSerializableElement(descriptor, 5, childSerializers[5].value as DeserializationStrategy<List<String>>, null)
            citiesSignature = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            shouldAutoShowCityPicker = composite.decodeBooleanElement(descriptor, 7)
            homeNotingAccessGrantedShown = composite.decodeBooleanElement(descriptor, 8)
            cities = composite.decodeSerializableElement(descriptor, 9, childSerializers[9].value as DeserializationStrategy<List<AppCity>>, null)
            homeComponents = composite.decodeSerializableElement(descriptor, 10, childSerializers[10].value as DeserializationStrategy<List<AppHomeComponent>>, null)
            // 2047 is 0x7FF, the low 11 bits set, marking all elements 0 through 10 as present.
            seen = 2047
        } else {
            var continueDecoding = true
            while (continueDecoding) {
                // Each branch sets bit (1 shl index); for example, index 5 sets 0x20 and index 10
                // sets 0x400. If an element repeats, the later read overwrites the local value,
                // and an index outside 0..10 throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> continueDecoding = false
                    0 -> {
                        minimumValidVersion = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        updateUrl = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        gateway = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // The current value is passed as the previous one, so a format that merges
                        // repeated elements can build on what was already read.
                        defaultCitySlug = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, defaultCitySlug)
                        seen = seen or 0x8
                    }
                    4 -> {
                        selectedCitySlug = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, selectedCitySlug)
                        seen = seen or 0x10
                    }
                    5 -> {
                        seenOnboardingIds = composite.decodeSerializableElement(descriptor, 5, childSerializers[5].value as DeserializationStrategy<List<String>>, seenOnboardingIds)
                        seen = seen or 0x20
                    }
                    6 -> {
                        citiesSignature = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, citiesSignature)
                        seen = seen or 0x40
                    }
                    7 -> {
                        shouldAutoShowCityPicker = composite.decodeBooleanElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        homeNotingAccessGrantedShown = composite.decodeBooleanElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        cities = composite.decodeSerializableElement(descriptor, 9, childSerializers[9].value as DeserializationStrategy<List<AppCity>>, cities)
                        seen = seen or 0x200
                    }
                    10 -> {
                        homeComponents = composite.decodeSerializableElement(descriptor, 10, childSerializers[10].value as DeserializationStrategy<List<AppHomeComponent>>, homeComponents)
                        seen = seen or 0x400
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure only after every element has been read, so the decoder can finish
        // the object before the constructor runs.
        composite.endStructure(descriptor)

        // The mask goes first. For input holding only minimumValidVersion and updateUrl, seen is 1
        // or 2 = 3.
        return AppSettings(
            seen,
            minimumValidVersion,
            updateUrl,
            gateway,
            defaultCitySlug,
            selectedCitySlug,
            seenOnboardingIds,
            citiesSignature,
            shouldAutoShowCityPicker,
            homeNotingAccessGrantedShown,
            cities,
            homeComponents,
        )
    }

    /**
     * Applies the same unchecked casts as deserialize, to SerializationStrategy this time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AppSettings) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = AppSettings.childSerializers

        // The two required elements are always written, whatever their values.
        composite.encodeIntElement(descriptor, 0, value.minimumValidVersion)
        composite.encodeStringElement(descriptor, 1, value.updateUrl)
        // Gateway is skipped when it equals its default string, unless the format asks for
        // defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.gateway != "zarinpal") {
            composite.encodeStringElement(descriptor, 2, value.gateway)
        }
        // The nullable slugs and citiesSignature are written only when non-null or when defaults
        // are requested, so a null value leaves the element out.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.defaultCitySlug != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.defaultCitySlug)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.selectedCitySlug != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.selectedCitySlug)
        }
        // This is an equality check against an empty list, so any empty list counts as the default
        // and is left out, while a non-empty one is written.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.seenOnboardingIds != emptyList<String>()) {
            composite.encodeSerializableElement(descriptor, 5, childSerializers[5].value as SerializationStrategy<List<String>>, value.seenOnboardingIds)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.citiesSignature != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.citiesSignature)
        }
        // The booleans default to false, so they are written only when true or when defaults are
        // requested.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.shouldAutoShowCityPicker) {
            composite.encodeBooleanElement(descriptor, 7, value.shouldAutoShowCityPicker)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.homeNotingAccessGrantedShown) {
            composite.encodeBooleanElement(descriptor, 8, value.homeNotingAccessGrantedShown)
        }
        // An empty cities or homeComponents list is left out, the same way as seenOnboardingIds.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.cities != emptyList<AppCity>()) {
            composite.encodeSerializableElement(descriptor, 9, childSerializers[9].value as SerializationStrategy<List<AppCity>>, value.cities)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.homeComponents != emptyList<AppHomeComponent>()) {
            composite.encodeSerializableElement(descriptor, 10, childSerializers[10].value as SerializationStrategy<List<AppHomeComponent>>, value.homeComponents)
        }
        // Ends the structure after the last optional element, whether or not any were written.
        composite.endStructure(descriptor)
    }

    /**
     * Entry i must be the serializer for descriptor element i. For example, element 3 is a
     * nullable String and element 7 is a Boolean, and the list entries reuse
     * AppSettings.childSerializers so they match the ones used for reading and writing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = AppSettings.childSerializers
        return arrayOf(
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            childSerializers[5].value,
            StringSerializer.nullable,
            BooleanSerializer,
            BooleanSerializer,
            childSerializers[9].value,
            childSerializers[10].value,
        )
    }
}
