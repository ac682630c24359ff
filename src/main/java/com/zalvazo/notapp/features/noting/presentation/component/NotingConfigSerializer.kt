/*
 * Hand-builds the kotlinx sealed serializer for NotingConfig by pairing each subclass with its
 * serializer. Also defines a structure serializer for SurveyWizardConfig that writes one boolean.
 * The sealed serializer is created on first use and then reused.
 */
package com.zalvazo.notapp.features.noting.presentation.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** NotingConfig's companion: the stack's configurations (Home, SurveyWizard) as one sealed serializer. */
object NotingConfigSerializer {
    private val sealed: KSerializer<NotingConfig> by lazy {
        // The class array and the serializer array must stay in the same order. A NotingConfig
        // subclass not listed here cannot be encoded or decoded.
        SealedClassSerializer(
            "com.zalvazo.notapp.features.noting.presentation.component.NotingConfig",
            NotingConfig::class,
            arrayOf(HomeConfig::class, SurveyWizardConfig::class),
            arrayOf(HomeConfig.INSTANCE.serializer(), SurveyWizardConfigSerializer),
        )
    }

    fun serializer(): KSerializer<NotingConfig> = sealed
}

/** SurveyWizardConfig's serializer: {alreadyDone}. */
object SurveyWizardConfigSerializer : KSerializer<SurveyWizardConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zalvazo.notapp.features.noting.presentation.component.NotingConfig.SurveyWizard") {
            element<Boolean>("alreadyDone")
        }

    override fun deserialize(decoder: Decoder): SurveyWizardConfig = decoder.decodeStructure(descriptor) {
        var seen = 0
        var alreadyDone = false
        // Reads until the decoder reports an index other than 0, such as DECODE_DONE; any other
        // index also ends the loop.
        while (decodeElementIndex(descriptor) == 0) {
            alreadyDone = decodeBooleanElement(descriptor, 0)
            // seen records whether alreadyDone was present. For example, {} gives
            // SurveyWizardConfig(0, false) and {"alreadyDone":true} gives (1, true).
            seen = 1
        }
        SurveyWizardConfig(seen, alreadyDone)
    }

    override fun serialize(encoder: Encoder, value: SurveyWizardConfig) = encoder.encodeStructure(descriptor) {
        // alreadyDone is always written, so decoding this output always gives seen = 1.
        encodeBooleanElement(descriptor, 0, value.alreadyDone)
    }
}
