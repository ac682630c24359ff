/*
 * Login event carrying the new text of the phone field.
 */
package app.login

data class PhoneTextChanged(val text: String) : LoginEvent
