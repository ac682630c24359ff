package app.survey.state

/** The request that a Retry step repeats. */
enum class SurveyRetryAction { FetchSurvey, CreateSession, SubmitAnswers, SubmitSurvey }
