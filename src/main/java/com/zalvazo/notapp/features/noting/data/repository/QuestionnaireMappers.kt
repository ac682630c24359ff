/*
 * Converts a questionnaire submit response into the domain result, matching the status without
 * regard to case and uppercasing the dominant type and the map keys. The two optional personality
 * assets are copied into SurveyAnswer. The extension functions delegate to the
 * QuestionnaireMappers object, whose @JvmStatic methods Java can also call as static methods.
 */
package com.zalvazo.notapp.features.noting.data.repository

import app.noting.model.SessionStatus
import app.noting.model.SurveyAnswer
import app.noting.model.SurveySubmitResult
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireSubmitResponseDto

internal fun QuestionnaireSubmitResponseDto.toDomain(): SurveySubmitResult = QuestionnaireMappers.toSessionResult(this)

internal fun String?.toSessionStatus(): SessionStatus = QuestionnaireMappers.parseStatus(this)

object QuestionnaireMappers {
        @JvmStatic
        @JvmName("uppercaseKeys")
        fun <V> uppercaseKeys(map: Map<String, V>?): LinkedHashMap<String, V> {
            val source = map ?: emptyMap()
            // LinkedHashMap keeps the source's iteration order, so {"ei":3,"Sn":5} gives
            // {"EI":3,"SN":5} in that order.
            val out = LinkedHashMap<String, V>(source.size)
            // Keys that match after uppercasing collapse into one entry, and the later one in
            // iteration order wins. A null map gives an empty result.
            for ((key, value) in source) out[key.uppercase()] = value
            return out
        }
        // A missing dominant type becomes an empty string and missing scores or percentages become
        // empty maps. A missing asset, or a missing twinStar or yourSentence within it, gives null
        // for that field.
        @JvmStatic
        fun toSessionResult(dto: QuestionnaireSubmitResponseDto): SurveySubmitResult =
            SurveySubmitResult(
                sessionId = dto.sessionId,
                status = parseStatus(dto.status),
                finishedAt = dto.finishedAt,
                dominantType = (dto.dominantType ?: "").uppercase(),
                scores = uppercaseKeys(dto.scores),
                percentages = uppercaseKeys(dto.percentages),
                twinStar = dto.personalityAsset?.twinStar?.let { a ->
                    SurveyAnswer(
                        id = a.id,
                        category = a.category,
                        content = a.content,
                        imageUrl = a.image
                    )
                },
                yourSentence = dto.personalityAsset?.yourSentence?.let { s ->
                    SurveyAnswer(
                        id = s.id,
                        category = s.category,
                        content = s.content,
                        imageUrl = s.image
                    )
                }
            )
        /**
         * Matching ignores case. A null or unrecognized status gives UNKNOWN.
         */
        @JvmStatic
        fun parseStatus(raw: String?): SessionStatus = when (raw?.uppercase()) {
            "IN_PROGRESS" -> SessionStatus.IN_PROGRESS
            "COMPLETED" -> SessionStatus.COMPLETED
            else -> SessionStatus.UNKNOWN
        }
}
