/*
 * Holds one survey session's ids, status, optional timestamps and a Long-to-Long answers map as a
 * serializable record.
 */
package survey.cache

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing timestamp field becomes null and a missing answers field becomes an
 * empty map.
 */
@Serializable
data class SurveySessionCache(
    val sessionId: Long,
    val questionnaireId: Long,
    val questionnaireSlug: String,
    val status: String,
    val createdAt: String? = null,
    val finishedAt: String? = null,
    val answers: Map<Long, Long> = emptyMap()
)
