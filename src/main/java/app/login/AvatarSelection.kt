/*
 * Flow step holding the chosen avatar file name, which may be null.
 */
package app.login

data class AvatarSelection(val selectedFileName: String?): FlowStep
