/*
 * Login event carrying the new text of the name field.
 */
package app.login

data class NameTextChanged(val text: String) : LoginEvent
