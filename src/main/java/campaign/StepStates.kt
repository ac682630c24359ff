package campaign

/** The states of a joined campaign's three steps, in their order. */
data class StepStates(
    val videoStep: StepState,
    val publishStep: StepState,
    val paymentStep: StepState,
)
