/*
 * Flow step for phone entry: the number, validator checks, terms acceptance and an autofocus flag.
 */
package app.login

import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.phone_check_correct_phone_format

data class PhoneState(
    val number: String = "",
    val checks: List<TextFieldValidatorItemModel> =
        listOf(
            TextFieldValidatorItemModel(
                textRes = Res.string.phone_check_correct_phone_format,
                isValid = false
            )
        ),
    val acceptedTerms: Boolean = false,
    val autoFocus: Boolean = true,
) : FlowStep {
    /**
     * False on empty checks, on any failing check, or when terms are not accepted.
     */
    val isValid: Boolean
        get() = checks.isNotEmpty() && checks.all { it.isValid } && acceptedTerms
}
