/*
 * Survey model whose optional fields, videoUrl and questions, default to null and an empty list
 * when they are absent from the input.
 */
package app.noting.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SurveyDefinitionSerializer::class)
data class SurveyDefinition(
    val id: Long,
    val version: Int,
    @SerialName("video_url")
    val videoUrl: String? = null,
    val title: String,
    val intro: String,
    val questions: List<SurveyQuestion> = emptyList(),
) {
    companion object {
        /**
         * Indexed by field position. Only slot 5 holds a serializer, a lazily built list
         * serializer for questions.
         */
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SurveyQuestion.serializer()) },
        )
    }
}
