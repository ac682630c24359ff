package app.noting.model

/** A questionnaire session, as created by the backend or restored from the resume cache. */
data class SurveySession(
    val sessionId: Long,
    val questionnaireId: Long,
    val questionnaireSlug: String,
    val status: SessionStatus,
    val createdAt: String?,
    val finishedAt: String?,
)
