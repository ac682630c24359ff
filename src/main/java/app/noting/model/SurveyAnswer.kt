package app.noting.model

/** One personality asset of a result (twin_star, your_sentence). */
data class SurveyAnswer(
    val id: Long,
    val category: String,
    val content: String,
    val imageUrl: String?,
)
