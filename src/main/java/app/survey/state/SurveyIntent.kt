package app.survey.state

/** What the survey wizard's screen asks of its component (SurveyComponent.onIntent). */
sealed interface SurveyIntent

data object StartIntent : SurveyIntent
data object NextIntent : SurveyIntent
data object FinishIntent : SurveyIntent
data object ExitIntent : SurveyIntent
data object DoneIntent : SurveyIntent
data object ReloadIntent : SurveyIntent

data class OptionSelectedIntent(val optionId: Long) : SurveyIntent
