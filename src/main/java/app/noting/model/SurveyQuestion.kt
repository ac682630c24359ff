package app.noting.model

import kotlinx.serialization.Serializable

/** A question of the survey definition; options are shown sorted by order. */
@Serializable
data class SurveyQuestion(
    val id: Long,
    val order: Int,
    val text: String,
    val options: List<SurveyOption> = emptyList(),
)

@Serializable
data class SurveyOption(
    val id: Long,
    val title: String? = null,
    val order: Int = 0,
)
