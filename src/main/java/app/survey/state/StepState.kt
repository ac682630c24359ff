package app.survey.state

/** The wizard's current step, drawn by the input block under the chat. */
sealed interface StepState

data object IntroStartState : StepState
data object ShowSubmitState : StepState
data object ShowCompletedState : StepState
