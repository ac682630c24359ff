/*
 * Flow step holding the update and close button labels.
 */
package app.login

data class UpdateApp(
    val updateLabel: String,
    val closeLabel: String,
) : FlowStep
