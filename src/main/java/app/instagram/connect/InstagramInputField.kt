/*
 * Input step holding the typed Instagram text and its two validator results. It counts as valid
 * only when the text is non-blank and every check passes.
 */
package app.instagram.connect

import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.instagram_check_len_1_30
import not.composeapp.generated.resources.instagram_check_valid_pattern

data class InstagramInputField(
    val value: String,
    val checks: List<TextFieldValidatorItemModel>
): InputFieldState {

    /**
     * Starts with empty text and both checks failing, so a new field is never valid.
     */
    constructor() : this(
        value = "",
        checks = listOf(
            TextFieldValidatorItemModel(
                textRes = Res.string.instagram_check_len_1_30,
                isValid = false
            ),
            TextFieldValidatorItemModel(
                textRes = Res.string.instagram_check_valid_pattern,
                isValid = false
            )
        )
    )

    override val isValid: Boolean
        get() = when {
            // An empty check list is rejected here, since all() on an empty list would return
            // true.
            value.isBlank() || checks.isEmpty() -> false
            else -> checks.all { it.isValid }
        }

    override fun toString(): String = "Instagram(value=$value, checks=$checks)"
}
