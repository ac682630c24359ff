package prompts

import app.ui.ask.Prompt

/** What the bot says in the campaign wizards; EventLabelResolver finds each one's texts. */
data object JoinFlowAsk : Prompt

data object AfterJoinAsk : Prompt

data object CancelFlowAsk : Prompt

data object AfterCancelAsk : Prompt

data object ReelFlowAsk : Prompt

/** The join's outcome: JoinSuccess, or a JoinRejection. */
interface JoinResult : Prompt

data object JoinSuccess : JoinResult

/** The cancel's outcome: CancelSuccess, or a CancelFailure. */
interface CancelResult : Prompt

data object CancelSuccess : CancelResult

enum class CancelFailure : CancelResult { Expired }

/** The reel link's outcome: ReelSuccess, or a ReelFailure. */
interface ReelResult : Prompt

data object ReelSuccess : ReelResult

enum class ReelFailure : ReelResult { Expired }

/** The upload wizard's texts (upload_video.*). */
interface UploadPrompt : Prompt

data object UploadAsk : UploadPrompt

data object ReuseAsk : UploadPrompt

data object UploadDone : UploadPrompt

data object CancelLabelKey : UploadPrompt

/** upload_video.errors.* */
interface UploadError : UploadPrompt

data object TooLargeKey : UploadError

data object ConversionKey : UploadError

data object NetworkKey : UploadError
