/*
 * Carries a submitted survey session's status, dominant type, and per-type scores and percentages,
 * kept in insertion order.
 */
package app.noting.model

data class SurveySubmitResult(
    val sessionId: Long,
    val status: SessionStatus,
    val finishedAt: String?,
    val dominantType: String,
    val scores: LinkedHashMap<String, Int>,
    val percentages: LinkedHashMap<String, Double>,
    val twinStar: SurveyAnswer?,
    val yourSentence: SurveyAnswer?
)
