/*
 * Flow step pairing an entered name with its validator check results.
 */
package app.login

import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel

data class NameValidation(
    val value: String,
    val checks: List<TextFieldValidatorItemModel>
): FlowStep {
    /**
     * An empty check list counts as invalid.
     */
    fun isValid(): Boolean =
        checks.isNotEmpty() && checks.all{ it.isValid }

}
