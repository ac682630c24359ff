package editprofile

/** What the edit-profile screen tells its component; userText is the label the user tapped, echoed in the chat. */
sealed interface EditProfileIntent {
    data object Start : EditProfileIntent
    data class Close(val userText: String) : EditProfileIntent
    data class Back(val userText: String) : EditProfileIntent
    data class Resume(val userText: String) : EditProfileIntent
    data class Skip(val userText: String) : EditProfileIntent
    data class Dismiss(val userText: String) : EditProfileIntent
    data class UserNameClicked(val userText: String) : EditProfileIntent
    data class AvatarStart(val userText: String) : EditProfileIntent
    data class GenderStart(val userText: String) : EditProfileIntent
    data class BirthdateStart(val userText: String) : EditProfileIntent
    data class NameTextChanged(val text: String) : EditProfileIntent
    data object NameSubmit : EditProfileIntent
    data class GenderSelected(val isMale: Boolean, val userText: String) : EditProfileIntent
    data object GenderSubmit : EditProfileIntent
    data class BirthdateChanged(val millis: Long?, val userText: String) : EditProfileIntent
    data object BirthdateSubmit : EditProfileIntent

    /** A picked image: its file name, MIME type and bytes. */
    class AvatarPicked(val path: String, val mimeType: String, val bytes: ByteArray) : EditProfileIntent
    data class AvatarUseDefault(val userText: String) : EditProfileIntent
    data object Ignore : EditProfileIntent
}
