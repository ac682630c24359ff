package status

import campaign.StepState

/** A step counts as completed once it is done. */
fun StepState.isCompleted(): Boolean = this == StepState.Done
