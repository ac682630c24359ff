/*
 * Opening step state with title, intro, optional video URL and resume flag.
 */
package app.survey.state

data class Start(
    val title: String,
    val intro: String,
    val videoUrl: String?,
    val canResume: Boolean
) : StepState
