package app.survey.state

/** The result screen's state; IntroState while the wizard's chat steps are shown. */
sealed interface ResultState

data object IntroState : ResultState
data object LoadingState : ResultState
data object EmptyState : ResultState
