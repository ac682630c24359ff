package editprofile

import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel

/** The input the edit-profile wizard shows under the chat. */
sealed interface EditProfileFlowStep {
    /** The choice of what to edit. */
    data object NoneStep : EditProfileFlowStep

    data class NameStep(val text: String, val fields: List<TextFieldValidatorItemModel>) : EditProfileFlowStep {
        fun canSubmit(): Boolean = fields.all { it.isValid }
    }

    data class AvatarStep(val imageUrl: String?) : EditProfileFlowStep

    data class GenderStep(val isMale: Boolean?) : EditProfileFlowStep

    data class BirthdateStep(val millis: Long?) : EditProfileFlowStep
}
