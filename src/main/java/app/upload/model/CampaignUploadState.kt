package app.upload.model

import com.arkivanov.decompose.value.Value

/** The upload-video wizard's component, as its screen and parent see it. */
interface CampaignUploadState {
    val ui: Value<UploadVideoUiState>

    fun onIntent(intent: UploadEvent)

    fun closeWizard()

    fun onBotTypingFinished()
}

/** What the upload wizard is told: its start, a picked file, and the buttons the user taps. */
sealed interface UploadEvent

/** The wizard starts: greet, or offer to resume an unfinished upload. */
data object UploadIntentLoad : UploadEvent

/** The pick button was tapped; the file arrives as [Picked]. */
class UploadIntentPickClicked : UploadEvent

/** Send the picked file. */
data object UploadIntentNone : UploadEvent

/** Resume the unfinished upload. */
class UploadIntentRetry : UploadEvent

/** Drop the unfinished upload and pick another file. */
class UploadIntentCancel : UploadEvent

/** Remove the picked file. */
class UploadIntentSubmit : UploadEvent

/** Leave the wizard. */
data object UploadIntentClose : UploadEvent

/** Done: the upload went through. */
class UploadIntentStart : UploadEvent

/** Where the wizard stands: picking a file, offering to resume one, or uploaded. */
sealed interface UploadStep {
    data object Uploaded : UploadStep
}

enum class UploadErrorKind : UploadStep { Idle }
